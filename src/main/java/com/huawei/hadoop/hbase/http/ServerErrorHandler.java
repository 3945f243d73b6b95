/*
 * Makes Jetty error pages show the standard reason phrase for the status code instead of the
 * message passed by whoever raised the error.
 */
package com.huawei.hadoop.hbase.http;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

import org.apache.hbase.thirdparty.org.eclipse.jetty.http.HttpStatus;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.handler.ErrorHandler;

public class ServerErrorHandler extends ErrorHandler {

    @Override
    protected void writeErrorPage(HttpServletRequest request, Writer writer, int code, String message,
        boolean showStacks) throws IOException {
        // The incoming message is discarded; for code 500 the page shows HttpStatus's phrase for
        // 500.
        super.writeErrorPage(request, writer, code, HttpStatus.getMessage(code), showStacks);
    }
}
