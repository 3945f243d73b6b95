/*
 * Tests for ServerErrorHandler.writeErrorPage. One test checks that the page it writes leaves out
 * the message passed in, and the other checks that a null message can be handled. Each test builds
 * a mocked Jetty Request whose channel returns a mocked HttpConfiguration, renders a status 500
 * page into a StringWriter, then inspects the captured text.
 */
package com.huawei.hadoop.hbase.http;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.hadoop.hbase.HBaseClassTestRule;
import org.apache.hadoop.hbase.testclassification.SmallTests;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.HttpChannel;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.HttpConfiguration;
import org.apache.hbase.thirdparty.org.eclipse.jetty.server.Request;
import org.junit.Assert;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.mockito.Mockito;

@Category(SmallTests.class)
public class TestServerErrorHandler {

    /**
     * Applies HBase's per-class test rule, which pairs with the SmallTests category on the class.
     */
    @ClassRule
    public static final HBaseClassTestRule CLASS_RULE = HBaseClassTestRule.forClass(TestServerErrorHandler.class);

    @Test
    public void testWriteErrorShouldNotContainTheMessagePassed() throws IOException {
        ServerErrorHandler errorHandler = new ServerErrorHandler();
        Writer writer = new StringWriter();
        String message = "No Page found Error";
        Request requestMockJetty = Mockito.mock(Request.class);
        HttpChannel httpChannelMock = Mockito.mock(HttpChannel.class);
        HttpConfiguration httpConfigurationMock = Mockito.mock(HttpConfiguration.class);
        // Unstubbed Mockito getters return null, so this chain gives the request a channel and the
        // channel a configuration before the handler runs.
        Mockito.when(requestMockJetty.getHttpChannel()).thenReturn(httpChannelMock);
        Mockito.when(httpChannelMock.getHttpConfiguration()).thenReturn(httpConfigurationMock);
        // Renders a 500 page with the last argument false, capturing the output in the
        // StringWriter.
        errorHandler.writeErrorPage(requestMockJetty, writer, 500, message, false);
        String errorMesage = writer.toString();
        Assert.assertNotNull(errorMesage);
        // Passes only if the written page does not echo the message text.
        Assert.assertFalse(errorMesage.contains(message));
    }

    @Test
    public void testWriteErrorWhenMessageIsNull() throws IOException {
        ServerErrorHandler errorHandler = new ServerErrorHandler();
        Writer writer = new StringWriter();
        String message = null;
        Request requestMockJetty = Mockito.mock(Request.class);
        HttpChannel httpChannelMock = Mockito.mock(HttpChannel.class);
        HttpConfiguration httpConfigurationMock = Mockito.mock(HttpConfiguration.class);
        Mockito.when(requestMockJetty.getHttpChannel()).thenReturn(httpChannelMock);
        Mockito.when(httpChannelMock.getHttpConfiguration()).thenReturn(httpConfigurationMock);
        // With a null message, the test passes as long as this call returns without throwing.
        errorHandler.writeErrorPage(requestMockJetty, writer, 500, message, false);
        String errorMesage = writer.toString();
        Assert.assertNotNull(errorMesage);
    }
}
