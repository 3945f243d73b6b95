/*
 * Starts a Jetty server that answers every request with a 500 error, so the page written by
 * ServerErrorHandler can be seen.
 */
package com.huawei.hadoop.hbase.http;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.hbase.thirdparty.org.eclipse.jetty.server.Request;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.Server;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.handler.AbstractHandler;

public class ServerErrorHandlerExample {

    public static void main(String[] args) throws Exception {
        // args[0] must be an integer port; a missing or non-numeric argument throws before any
        // server starts.
        Server server = new Server(Integer.parseInt(args[0]));
        server.setErrorHandler(new ServerErrorHandler());
        server.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request baseRequest, HttpServletRequest request,
                HttpServletResponse response) throws IOException {
                // The text naming the target never reaches the page, because ServerErrorHandler
                // swaps in the standard phrase.
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "No page found for " + target);
            }
        });
        server.start();
        // Blocks the main thread until the server stops.
        server.join();
    }
}
