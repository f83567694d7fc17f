/*
 * Puts a small HTTP server in place of the web service and checks that both OTP verification calls
 * return the service's text, here "INVALID OTP", and do not report success just because a reply
 * came. The server listens on loopback at the port taken from SERVICEURL and is stopped in
 * finally, so the port is free for later tests.
 */
package in.valsanix.bih.neeraapp;

import com.sun.net.httpserver.HttpServer;

import in.valsanix.bih.neeraapp.db.WebServiceHelper;
import in.valsanix.bih.neeraapp.entity.NIGRANICOMMITTEEMEMBERS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** The OTP checks report what the service answers, not only that it answered. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationTest {

    @Test
    public void anOtpTheServiceRejectsIsNotReportedAsVerified() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(WebServiceHelper.SERVICEURL).getPort()), 0);
        server.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The SOAP method is recognised by its name in the request body; any request that does
            // not name VERIFY_OTP is answered as VERIFY_OTP_NEW.
            String method = request.contains(WebServiceHelper.VERIFY_OTP) ? WebServiceHelper.VERIFY_OTP : WebServiceHelper.VERIFY_OTP_NEW;
            // A SOAP 1.1 envelope whose Response and Result element names follow the method the
            // request used, with the reply text inside Result.
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + method
                    + "Response><" + method + "Result>INVALID OTP</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The content length is sent exactly, as the byte count of the UTF-8 reply.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ArrayList<NIGRANICOMMITTEEMEMBERS> members = new ArrayList<NIGRANICOMMITTEEMEMBERS>();
            // The member list is empty; only the returned text is checked.
            assertEquals("INVALID OTP", WebServiceHelper.VerifyOTPAndInsertMembersInformation("9876543210", "1234", "404", members));
            assertEquals("INVALID OTP", WebServiceHelper.VerifyOTPAndInsertInformationWORKING(members));
        } finally {
            server.stop(0);
        }
    }
}
