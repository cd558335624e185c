/*
 * Stand-in for the venue's ticketing REST server, which can't be had here. It serves the
 * TicketingREST JSON calls the app makes, over HTTPS with the self-signed certificate for
 * localhost in stubs/localhost.p12. Employees, devices, cards and tickets come from
 * stubs/data.json, read at start; admissions change them in memory only.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TicketingStubServer {
    private static final String BASE = "/TicketingREST/JSON/";

    private final JsonObject data;
    private final Set<String> sessions = new HashSet<>();
    private HttpsServer server;

    /** An HTTP status other than 200, answered with an empty body. */
    private static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public TicketingStubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("stub.port", "15056"));
        new TicketingStubServer(Paths.get("stubs/data.json")).start(port);
        System.out.println("Ticketing stub server listening on https://localhost:" + port + "/TicketingREST");
    }

    public void start(int port) throws Exception {
        char[] password = "stubpass".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("stubs/localhost.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext(BASE, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(BASE.length());
        int status = 200;
        JsonElement reply = null;
        try {
            if (call.equals("ping")) {
                reply = wrap("JsonPingResult", new JsonPrimitive(LocalTime.now().toString()));
            } else if (call.equals("loginpermanent")) {
                reply = login(query(exchange.getRequestURI().getRawQuery()));
            } else {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("request");
                if (!sessions.contains(text(request, "SessionToken"))) {
                    throw new Status(401);
                }
                reply = answer(call, request);
            }
        } catch (Status s) {
            status = s.code;
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonElement answer(String call, JsonObject request) {
        String number = text(request, "Number");
        switch (call) {
            case "mobiledevices":
                JsonArray devices = new JsonArray();
                for (JsonElement device : data.getAsJsonArray("devices")) {
                    devices.add(deviceReply(device.getAsJsonObject()));
                }
                return wrap("JsonGetMobileDevicesResult", devices);
            case "mobiledevice":
                JsonObject device = find(data.getAsJsonArray("devices"), "MobileDeviceId", text(request, "MobileDeviceId"));
                if (device == null) {
                    throw new Status(404);
                }
                return wrap("JsonGetMobileDeviceResult", deviceReply(device));
            case "processdevicescan":
                return wrap("JsonProcessDeviceScanResult", admit(request, number));
            case "getcardinfo":
                return wrap("JsonGetCardInfoResult", cardInfo(number));
            case "getcardhistory":
                return wrap("JsonGetCardHistoryResult",
                        history(number, request.get("Skip").getAsInt(), request.get("Take").getAsInt()));
            default:
                throw new Status(404);
        }
    }

    private JsonElement login(Map<String, String> query) {
        for (JsonElement e : data.getAsJsonArray("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (text(employee, "EmpNo").equals(query.get("empNo")) && text(employee, "Pin").equals(query.get("pin"))) {
                String token = UUID.randomUUID().toString();
                sessions.add(token);
                return wrap("JsonLoginPermanentResult", new JsonPrimitive(token));
            }
        }
        throw new Status(403);
    }

    /** The device as the app reads it: a prompt slot without a price is left out. */
    private JsonObject deviceReply(JsonObject device) {
        JsonObject reply = new JsonObject();
        reply.add("MobileDeviceId", device.get("MobileDeviceId"));
        reply.add("Description", device.get("Description"));
        for (int slot = 1; slot <= 4; slot++) {
            if (device.has("Price" + slot)) {
                reply.add("Prompt" + slot, device.get("Prompt" + slot));
                reply.add("Price" + slot, device.get("Price" + slot));
            }
        }
        return reply;
    }

    /** A card pays the price of the chosen prompt from its balance; a ticket is admitted once. */
    private JsonObject admit(JsonObject request, String number) {
        JsonObject device = find(data.getAsJsonArray("devices"), "MobileDeviceId", text(request, "MobileDeviceId"));
        if (device == null) {
            return result(false, "Unknown device");
        }
        JsonObject ticket = find(data.getAsJsonArray("tickets"), "Number", number);
        if (ticket != null) {
            if (used(ticket)) {
                return result(false, "Ticket " + number + " was already used");
            }
            ticket.addProperty("Used", true);
            return result(true, text(ticket, "Description") + " admitted");
        }
        JsonObject card = find(data.getAsJsonArray("cards"), "Number", number);
        if (card == null) {
            return result(false, "Card or ticket " + number + " not found");
        }
        int slot = request.get("PromptIndex").getAsInt();
        String price = text(device, "Price" + slot);
        if (price == null) {
            return result(false, "No price for that choice");
        }
        JsonObject balance = find(card.getAsJsonArray("Balance"), "ValueNo", text(device, "ValueNo"));
        BigDecimal left = balance == null ? BigDecimal.ZERO : new BigDecimal(text(balance, "Balance"));
        BigDecimal cost = new BigDecimal(price);
        if (left.compareTo(cost) < 0) {
            return result(false, "Insufficient balance: " + left + " left, " + cost + " needed");
        }
        left = left.subtract(cost);
        balance.addProperty("Balance", left.toPlainString());

        JsonObject entry = new JsonObject();
        entry.addProperty("Description", text(device, "Description") + " " + text(device, "Prompt" + slot));
        entry.addProperty("TransDate", LocalDate.now().toString());
        entry.addProperty("TransTime", LocalTime.now().withNano(0).toString());
        entry.addProperty("TransType", "Admission");
        entry.addProperty("Device", text(device, "Description"));
        entry.addProperty("Division", text(device, "Division"));
        entry.addProperty("ValueDescription", text(balance, "Description"));
        entry.addProperty("Amount", cost.negate().toPlainString());
        entry.add("ValueNo", balance.get("ValueNo"));
        JsonArray history = new JsonArray();
        history.add(entry);
        history.addAll(card.getAsJsonArray("History"));
        card.add("History", history);
        return result(true, "Admitted. " + text(balance, "Description") + " left: " + left);
    }

    private JsonObject cardInfo(String number) {
        JsonObject info = new JsonObject();
        info.addProperty("Number", number);
        JsonObject ticket = find(data.getAsJsonArray("tickets"), "Number", number);
        JsonObject card = find(data.getAsJsonArray("cards"), "Number", number);
        if (ticket != null) {
            boolean used = used(ticket);
            info.addProperty("Success", !used);
            info.addProperty("Message", used ? "Ticket " + number + " was already used"
                    : "Ticket " + number + " is valid: " + text(ticket, "Description"));
            info.addProperty("IsCard", false);
        } else if (card != null) {
            info.addProperty("Success", true);
            info.addProperty("Message", "");
            info.addProperty("IsCard", true);
            for (String key : new String[] {"CustName", "Balance", "TimePlays", "PlayPrivileges"}) {
                info.add(key, card.get(key).deepCopy());
            }
        } else {
            info.addProperty("Success", false);
            info.addProperty("Message", "Card or ticket " + number + " not found");
        }
        return info;
    }

    /** Newest first, paged by skip and take. */
    private JsonObject history(String number, int skip, int take) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Number", number);
        JsonObject card = find(data.getAsJsonArray("cards"), "Number", number);
        boolean ticket = find(data.getAsJsonArray("tickets"), "Number", number) != null;
        reply.addProperty("Success", card != null || ticket);
        reply.addProperty("Message", card != null || ticket ? "" : "Card or ticket " + number + " not found");
        reply.addProperty("isCard", card != null);
        JsonArray page = new JsonArray();
        JsonArray all = card == null ? new JsonArray() : card.getAsJsonArray("History");
        for (int i = skip; i < all.size() && i < skip + take; i++) {
            page.add(all.get(i));
        }
        reply.add("History", page);
        return reply;
    }

    private static boolean used(JsonObject ticket) {
        return ticket.has("Used") && ticket.get("Used").getAsBoolean();
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("Success", success);
        result.addProperty("Message", message);
        return result;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject outer = new JsonObject();
        outer.add(key, value);
        return outer;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (value != null && value.equals(text(item.getAsJsonObject(), key))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
