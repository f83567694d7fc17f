/*
 * Stand-in for the neera web service WebserviceNeeraApplication.asmx, which cannot be had here: a
 * small SOAP 1.1 server (.NET style, on the JDK's own HTTP server) that answers what the app
 * calls, reads its users and master lists from a data file, keeps what is uploaded while it runs
 * and serves the report page viewcollsell.aspx. See README.md, "stubs/".
 *
 * Start: java stubs/service/NeeraServiceStandIn.java [port, 18089] [data file]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class NeeraServiceStandIn {
    static final String NS = "http://soap.service.example/";
    static final String COLLECTION = "InsertNeeraCollectionDataNew", SELLING = "InsertNeeraSellingDataNew";
    static final String[] CENTRES = {"INSERT_DATA_IN_NEERA_COL_CENTER", "INSERT_DATA_IN_FIXED_NEERA_SELL_CENTER",
            "INSERT_DATA_IN_UNFIXED_NEERA_SELL_CENTER"};
    static final String PRODUCT_SALE = "INSERT_DATA_IN_NEERA_PRODUCT_SELL";

    private final HttpServer server;
    /** The data file's records by kind (user, gp, village, pg, tapper, version). */
    private final Map<String, List<String[]>> data = new HashMap<>();
    /** The records uploaded by each method, as the request's properties plus SERVER_ID. */
    public final Map<String, List<Map<String, String>>> uploads = new HashMap<>();
    /** The last session id stored for each user. */
    public final Map<String, String> sessions = new HashMap<>();
    private int nextServerId = 1001;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        String dataFile = args.length > 1 ? args[1] : "stubs/service/neera-service-data.txt";
        new NeeraServiceStandIn(port, dataFile);
        System.out.println("Neera service stand-in: http://127.0.0.1:" + port + "/neeraappln/WebserviceNeeraApplication.asmx");
    }

    public NeeraServiceStandIn(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                String[] fields = line.split("\\|");
                data.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/neeraappln/WebserviceNeeraApplication.asmx", this::soap);
        server.createContext("/neeraappln/viewcollsell.aspx", this::report);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private List<String[]> records(String kind, int field, String value) {
        List<String[]> found = new ArrayList<>();
        for (String[] record : data.getOrDefault(kind, new ArrayList<>())) {
            if (record[field].equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    private synchronized void soap(HttpExchange exchange) throws IOException {
        String method;
        Map<String, String> request = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node body = factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
            Element call = firstElement(body.getFirstChild());
            method = call.getLocalName();
            for (Element field = firstElement(call.getFirstChild()); field != null; field = firstElement(field.getNextSibling())) {
                request.put(field.getLocalName(), field.getTextContent());
            }
        } catch (Exception e) {
            send(exchange, 500, fault("soap:Client", "Unreadable request: " + e));
            return;
        }
        String result = answer(method, request);
        if (result == null) {
            send(exchange, 500, fault("soap:Client", "Unknown method " + method));
        } else {
            send(exchange, 200, envelope("<" + method + "Response xmlns=\"" + NS + "\">" + result + "</" + method + "Response>"));
        }
    }

    private static Element firstElement(Node node) {
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    /** The method's result element, or null for a method this service does not have. */
    private String answer(String method, Map<String, String> p) {
        String tag = method + "Result";
        switch (method) {
            case "Authenticate":
                for (String[] user : records("user", 1, p.get("UserID"))) {
                    if (user[2].equals(p.get("PWD"))) {
                        return "<" + tag + ">" + fields(new String[]{"IsAuthenticated", "UserID", "UserName", "Userrole",
                                "DistrictCode", "DistrictName", "BlockCode", "BlockName"},
                                "true", user[1], user[3], user[4], user[5], user[6], user[7], user[8]) + "</" + tag + ">";
                    }
                }
                return "<" + tag + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:nil=\"true\"/>";
            case "getGramPanchayatList":
                return list(tag, "GRAMPANCHAYAT", records("gp", 3, p.get("BLOCKID")), "PANCHAYAT_ID", "PANCHAYAT_NAME");
            case "getVillageList":
                return list(tag, "VILLAGE", records("village", 3, p.get("GPID")), "VILLAGE_ID", "VILLAGE_NAME");
            case "getPGList":
                return list(tag, "PG", records("pg", 4, p.get("VILLAGE_ID")), "PG_ID", "PG_NAME", "FORMATION_DATE");
            case "getTapperList":
                List<String[]> tappers = new ArrayList<>();
                for (String[] tapper : records("tapper", 3, p.get("PANCHAYAT_ID"))) {
                    if (tapper[4].equals(p.get("MEMBER_TYPE"))) {
                        tappers.add(tapper);
                    }
                }
                return list(tag, "TAPPER_LIST", tappers, "MEMBER_ROW_ID", "MEMBER_NAME", "PANCHAYAT_ID", "MEMBER_TYPE");
            case "UpdateSessionID":
                long stored = 0;
                if (!records("user", 1, p.get("UserID")).isEmpty()) {
                    sessions.put(p.get("UserID"), p.get("SessionID"));
                    stored = sessions.size();
                }
                return "<" + tag + ">" + stored + "</" + tag + ">";
            case COLLECTION:
            case SELLING:
            case PRODUCT_SALE:
            case "INSERT_DATA_IN_NEERA_COL_CENTER":
            case "INSERT_DATA_IN_FIXED_NEERA_SELL_CENTER":
            case "INSERT_DATA_IN_UNFIXED_NEERA_SELL_CENTER":
                return "<" + tag + ">" + upload(method, p) + "</" + tag + ">";
            default:
                return null;
        }
    }

    /** Stores the record and answers its new server ID, or the code of the rule it breaks. */
    private long upload(String method, Map<String, String> p) {
        if (older(p.get("APP_VERSION"), data.get("version").get(0)[1])) {
            return 555555555;
        }
        List<Map<String, String>> stored = uploads.computeIfAbsent(method, k -> new ArrayList<>());
        if (method.equals(COLLECTION)) {
            if (!isToday(p.get("COLLECTION_DATE"))) {
                return 111111111;
            }
            if (number(p.get("TOTAL_TAPPERS")) <= 0) {
                return 666666666;
            }
        } else if (method.equals(SELLING)) {
            if (!isToday(p.get("SELLING_DATE"))) {
                return 111111111;
            }
            double collected = 0;
            boolean anyCollection = false;
            for (Map<String, String> collection : uploads.getOrDefault(COLLECTION, new ArrayList<>())) {
                if (collection.get("VILLAGE_ID").equals(p.get("VILLAGE_ID"))) {
                    anyCollection = true;
                    collected += number(collection.get("QUANTITY"));
                }
            }
            if (!anyCollection) {
                return 888888888;
            }
            if (number(p.get("FRESH_NEERA")) + number(p.get("COMPFED")) > collected) {
                return 777777777;
            }
        } else if (!method.equals(PRODUCT_SALE)) {
            for (Map<String, String> centre : stored) {
                if (centre.get("MOBILE_NUMBER").equals(p.get("MOBILE_NUMBER"))) {
                    return 999999999;
                }
            }
        }
        long serverId = nextServerId++;
        p.put("SERVER_ID", String.valueOf(serverId));
        stored.add(p);
        return serverId;
    }

    private static boolean older(String version, String latest) {
        String[] have = version == null ? new String[]{"0"} : version.split("\\.");
        String[] want = latest.split("\\.");
        for (int i = 0; i < Math.max(have.length, want.length); i++) {
            int a = i < have.length ? (int) number(have[i]) : 0, b = i < want.length ? (int) number(want[i]) : 0;
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    /** The app writes dates such as "December 18, 2026". */
    private static boolean isToday(String date) {
        try {
            return new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(date).toInstant()
                    .atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
        } catch (Exception e) {
            return false;
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Lists the uploaded collections (DF=C) or sellings (DF=S) of the user ID. */
    private synchronized void report(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        boolean collections = "C".equals(query.get("DF"));
        String[] columns = collections
                ? new String[]{"SERVER_ID", "COLLECTION_DATE", "GP_NAME", "VILLAGE_ID", "MEMBER_NAME", "QUANTITY", "TOTAL_AMOUNT"}
                : new String[]{"SERVER_ID", "SELLING_DATE", "GP_NAME", "VILLAGE_ID", "FRESH_NEERA", "COMPFED", "TOTAL_AMOUNT"};
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(collections ? "Neera collection" : "Neera selling").append("</title></head><body><table border=\"1\"><tr>");
        for (String column : columns) {
            html.append("<th>").append(column).append("</th>");
        }
        html.append("</tr>");
        for (Map<String, String> record : uploads.getOrDefault(collections ? COLLECTION : SELLING, new ArrayList<>())) {
            if (record.get("CREATED_BY").equals(query.get("ID"))) {
                html.append("<tr>");
                for (String column : columns) {
                    html.append("<td>").append(escape(record.get(column))).append("</td>");
                }
                html.append("</tr>");
            }
        }
        byte[] page = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private static String list(String tag, String item, List<String[]> records, String... names) {
        StringBuilder xml = new StringBuilder("<" + tag + ">");
        for (String[] record : records) {
            xml.append('<').append(item).append('>');
            for (int i = 0; i < names.length; i++) {
                xml.append('<').append(names[i]).append('>').append(escape(record[i + 1])).append("</").append(names[i]).append('>');
            }
            xml.append("</").append(item).append('>');
        }
        return xml.append("</").append(tag).append('>').toString();
    }

    private static String fields(String[] names, String... values) {
        StringBuilder xml = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            xml.append('<').append(names[i]).append('>').append(escape(values[i])).append("</").append(names[i]).append('>');
        }
        return xml.toString();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String text) {
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>");
    }

    private static void send(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
