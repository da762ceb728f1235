// Stand-in for a school's lab statistics web service, for tests and the start command: an HTTP
// server on a free loopback port that holds computers and answers the SOAP 1.1 call
// GetGroupedCurrentStats (namespace http://tempuri.org/) with the counts per group that it
// computes from them. Any other call gets a SOAP Fault.
package com.wordpress.soldelix.labtally;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Keeps computers by name in insertion order, and re-adding a name replaces that computer but
 * keeps its place. Each request is parsed as XML, and the first element inside the envelope's
 * first child must be the expected call. The reply has one GroupStat per group id, with the name
 * and description of its first computer and counts of each state. Any failure, including a body
 * with no elements, becomes a 500 Fault carrying the escaped exception message. Serving starts in
 * the constructor and ends with stop.
 */
public class LabStatsServer {

    public enum State { AVAILABLE, IN_USE, OFF, UNAVAILABLE }

    static final String NAMESPACE = "http://tempuri.org/";
    static final String METHOD = "GetGroupedCurrentStats";
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private static class Computer {
        String groupId, groupName, groupDescription;
        State state;
    }

    private final Map<String, Computer> computers = new LinkedHashMap<String, Computer>();
    private final HttpServer server;

    public LabStatsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to store as the school's URL preference. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/LabStats/WebServices/Statistics.asmx";
    }

    public synchronized void addComputer(String name, String groupId, String groupName, String groupDescription, State state) {
        Computer computer = new Computer();
        computer.groupId = groupId;
        computer.groupName = groupName;
        computer.groupDescription = groupDescription;
        computer.state = state;
        computers.put(name, computer);
    }

    public synchronized void setState(String name, State state) {
        computers.get(name).state = state;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        try {
            Element envelope = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                    .parse(exchange.getRequestBody()).getDocumentElement();
            Element call = firstElement(firstElement(envelope));
            if (!METHOD.equals(call.getLocalName()) || !NAMESPACE.equals(call.getNamespaceURI())) {
                throw new IllegalArgumentException("Unknown method " + call.getLocalName());
            }
            reply = "<" + METHOD + "Response xmlns=\"" + NAMESPACE + "\"><" + METHOD + "Result>" + groups()
                    + "</" + METHOD + "Result></" + METHOD + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One GroupStat element a group, in the order its first computer was added. */
    private synchronized String groups() {
        Map<String, int[]> counts = new LinkedHashMap<String, int[]>();
        Map<String, Computer> firsts = new LinkedHashMap<String, Computer>();
        for (Computer computer : computers.values()) {
            firsts.putIfAbsent(computer.groupId, computer);
            counts.computeIfAbsent(computer.groupId, id -> new int[State.values().length])[computer.state.ordinal()]++;
        }
        StringBuilder xml = new StringBuilder();
        for (Computer group : firsts.values()) {
            int[] count = counts.get(group.groupId);
            xml.append("<GroupStat>")
                    .append(field("groupId", group.groupId))
                    .append(field("groupName", group.groupName))
                    .append(field("offCount", count[State.OFF.ordinal()]))
                    .append(field("availableCount", count[State.AVAILABLE.ordinal()]))
                    .append(field("unavailableCount", count[State.UNAVAILABLE.ordinal()]))
                    .append(field("inUseCount", count[State.IN_USE.ordinal()]))
                    .append(field("totalCount", count[0] + count[1] + count[2] + count[3]))
                    .append(field("groupDescription", group.groupDescription))
                    .append("</GroupStat>");
        }
        return xml.toString();
    }

    private static String field(String name, Object value) {
        String text = escape(String.valueOf(value));
        return text.isEmpty() ? "<" + name + " />" : "<" + name + ">" + text + "</" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstElement(Element parent) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("No element in " + parent.getLocalName());
    }
}
