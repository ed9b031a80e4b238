// Web-service stand-in: a small local replacement of the app's SOAP web service, so that
// tests run without the real server. It answers from the tables in data.json (see Engine).
package stub.webservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public final class WebServiceStandIn {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static String url;
    private static Engine engine;
    private static final List<String> calls = new ArrayList<>();

    private WebServiceStandIn() {
    }

    /** Starts the server once (later calls return the same address) and loads data.json. */
    public static synchronized String start() {
        if (url != null) {
            return url;
        }
        reset();
        try {
            final HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            server.createContext("/", WebServiceStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "web-service-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            url = "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/webservice/APP_webservice.asmx";
            return url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("web-service stand-in did not start", e);
        }
    }

    /** Reloads the tables from data.json and clears the call log. */
    public static synchronized void reset() {
        engine = new Engine(load());
        calls.clear();
    }

    /** The current rows of a table (copies). */
    public static synchronized List<Map<String, String>> rows(String table) {
        if (engine == null) {
            reset();
        }
        return engine.rows(table);
    }

    /** The method names received since the last reset, in order. */
    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String xml;
        try {
            Element method = readMethod(ex.getRequestBody());
            String name = method.getLocalName();
            Map<String, String> args = new HashMap<>();
            for (Element p : children(method)) {
                boolean nil = "true".equals(p.getAttributeNS(XSI_NS, "nil"));
                args.put(p.getLocalName(), nil ? null : p.getTextContent());
            }
            Engine.Answer answer;
            synchronized (WebServiceStandIn.class) {
                calls.add(name);
                answer = engine.call(name, args);
            }
            if (answer == null) {
                status = 500;
                xml = fault("soap:Client", "Unknown method: " + name);
            } else {
                xml = response(name, answer);
            }
        } catch (IllegalArgumentException e) {
            status = 500;
            xml = fault("soap:Client", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            xml = fault("soap:Server", String.valueOf(e));
        }
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The first element inside soap:Body of the request. */
    private static Element readMethod(InputStream in) {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            DocumentBuilder b = f.newDocumentBuilder();
            b.setErrorHandler(new DefaultHandler()); // throw on errors, print nothing
            root = b.parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a SOAP request: " + e.getMessage());
        }
        for (Element e : children(root)) {
            if (SOAP_NS.equals(e.getNamespaceURI()) && "Body".equals(e.getLocalName())
                    && !children(e).isEmpty()) {
                return children(e).get(0);
            }
        }
        throw new IllegalArgumentException("No method in the SOAP body");
    }

    private static String response(String method, Engine.Answer answer) {
        Map<String, String> code = new LinkedHashMap<>();
        code.put("result", answer.code);
        code.putAll(answer.status); // e.g. a message that a caller reads from the status row
        String statusJson = GSON.toJson(Collections.singletonList(code));
        String dataJson = GSON.toJson(answer.data);
        return envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + "<string>" + escape(statusJson) + "</string>"
                + "<string>" + escape(dataJson) + "</string>"
                + "</" + method + "Result></" + method + "Response>");
    }

    private static String fault(String code, String text) {
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>"
                + escape(text) + "</faultstring></soap:Fault>");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_NS + "\" xmlns:xsi=\"" + XSI_NS + "\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    /** Reads data.json: { "about": text, "tables": { name: [ {field: value, ...}, ... ] } }; "about" is not read. */
    private static Map<String, List<Map<String, String>>> load() {
        InputStream in = WebServiceStandIn.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IllegalStateException("data.json is not on the class path");
        }
        JsonObject root;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = GSON.fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("data.json could not be read", e);
        }
        Map<String, List<Map<String, String>>> tables = new HashMap<>();
        for (Map.Entry<String, JsonElement> t : root.getAsJsonObject("tables").entrySet()) {
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement r : (JsonArray) t.getValue()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : r.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    row.put(f.getKey(), v.isJsonNull() ? null
                            : v.isJsonPrimitive() ? own(v.getAsString()) : v.toString());
                }
                rows.add(row);
            }
            tables.put(t.getKey(), rows);
        }
        return tables;
    }

    /** The data's web-service address, without a port, stands for this stand-in's own address. */
    private static String own(String value) {
        return url == null ? value : value.replace("http://127.0.0.1/webservice/APP_webservice.asmx", url);
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
