// Stand-in for the app's backend server, written for runs and tests on this machine.
// The in-memory store and the JSON shapes. Every record is kept as the JSON object the app's
// data classes read (com/solrolio/entity/**, kotlinx @SerialName names); keys starting with "$"
// are the stand-in's own bookkeeping and are never sent.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {

    final String base;
    /** The support contact this server's app configs name (what the app's "Contact us" opens). */
    final String supportEmail = "support@stand-in.test";
    final String supportNumber = "+15555550100";
    SocketEvents events;
    private final SecureRandom random = new SecureRandom();
    final KeyPair rsa;

    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> projects = new LinkedHashMap<>();
    final Map<String, JsonObject> punches = new LinkedHashMap<>();
    final Map<String, JsonObject> notes = new LinkedHashMap<>();
    final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    final Map<String, JsonObject> photos = new LinkedHashMap<>();
    final Map<String, JsonObject> notifications = new LinkedHashMap<>();
    final Map<String, JsonObject> crews = new LinkedHashMap<>();
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, JsonObject> reasons = new LinkedHashMap<>();
    final Map<String, JsonObject> breaks = new LinkedHashMap<>();
    final Map<String, JsonObject> geo = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> policies = new HashMap<>(); // company -> time-off policies
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();   // phone -> code
    final Map<String, String> integrationLinks = new HashMap<>(); // auth link code -> "company|integration"
    final Map<String, List<JsonObject>> quickBooksEmployees = new HashMap<>(); // company -> its QuickBooks account's employees
    final Map<String, List<JsonObject>> quickBooksTimesheets = new HashMap<>(); // company -> the time entries sent to its QuickBooks account
    final Map<String, List<JsonObject>> companyCamProjects = new HashMap<>(); // company -> its CompanyCam account's projects
    final Map<String, JsonObject> companyCamPhotos = new LinkedHashMap<>(); // CompanyCam photos by id
    final Map<String, String> tokens = new HashMap<>(); // token -> user id
    final Map<String, String> travelAllocation = new HashMap<>(); // "prevId|currId" -> type
    final Set<String> travelDeleted = new HashSet<>();

    Model(String base) {
        this.base = base;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            rsa = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- time ----

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** The app's DateSerializer format (Task, Photo, Notification dates). */
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    static String iso(Instant t) {
        return t == null ? null : ISO.format(t);
    }

    static String now() {
        return iso(Instant.now());
    }

    static String plainNow() {
        return PLAIN.format(Instant.now());
    }

    /** Epoch millis, ISO instants, offset or local date-times (read as UTC) and plain dates. */
    static Instant time(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim();
        try {
            if (t.matches("-?\\d{9,}")) return Instant.ofEpochMilli(Long.parseLong(t));
            if (t.matches("\\d{4}-\\d\\d-\\d\\d")) return LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant();
            t = t.replace(' ', 'T');
            if (t.endsWith("Z") || t.matches(".*[+-]\\d\\d:?\\d\\d$")) {
                return OffsetDateTime.parse(t.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant();
            }
            return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The end of a range: a plain date means the end of that day. */
    static Instant timeEnd(String s) {
        Instant t = time(s);
        if (t != null && s.trim().matches("\\d{4}-\\d\\d-\\d\\d")) t = t.plus(Duration.ofDays(1)).minusMillis(1);
        return t;
    }

    static LocalDate day(Instant t) {
        return t.atZone(ZoneOffset.UTC).toLocalDate();
    }

    static String dayIso(LocalDate d) {
        return iso(d.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    // ---- JSON helpers ----

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) out.add((String) kv[i], el(kv[i + 1]));
        return out;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return Backend.GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    static long l(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                if (e.isJsonPrimitive()) out.add(e.getAsString());
                else if (e.isJsonObject() && has(e.getAsJsonObject(), "id")) out.add(s(e.getAsJsonObject(), "id"));
            }
        }
        return out;
    }

    /** A copy without the "$" bookkeeping keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("$")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    /** Copies the keys present in from (null included) into to. */
    static void merge(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    /**
     * Each id here is 24 hex digits drawn entirely from SecureRandom. A MongoDB ObjectId has the
     * same length, but its leading bytes hold a creation time. So unlike ObjectIds, these ids
     * carry no time and do not sort in creation order.
     */
    String id() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- phones, codes, tokens ----

    /**
     * The app sends phones plain, Base64-encoded or RSA/OAEP-encrypted (CryptoUtils.encryptRsa);
     * the last only decrypts when the app was given this stand-in's public key.
     */
    String phone(String raw) {
        if (raw == null) return "";
        String t = raw.trim();
        if (isPhone(t)) return cleanPhone(t);
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8).trim();
            if (isPhone(decoded)) return cleanPhone(decoded);
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(t)), StandardCharsets.UTF_8).trim();
            if (isPhone(plain)) return cleanPhone(plain);
        } catch (Exception e) {
            // not Base64 or not for this key: the text is used as it came
        }
        return t;
    }

    private static boolean isPhone(String s) {
        return s.matches("\\+?[0-9 ()\\-.]{5,25}");
    }

    private static String cleanPhone(String s) {
        return "+" + s.replaceAll("[^0-9]", "");
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    JsonObject userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        JsonObject user = id == null ? null : users.get(id);
        return user == null || b(user, "deleted") ? null : user;
    }

    String issueToken(JsonObject user) {
        String token = id() + id();
        tokens.put(token, s(user, "_id"));
        return token;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (!b(u, "deleted") && phone.equals(s(u, "phone"))) return u;
        }
        return null;
    }

    // ---- companies ----

    JsonObject company(JsonObject user) {
        JsonObject c = companies.get(s(user, "company"));
        if (c == null) throw new Backend.Fail(404, "Company not found");
        return c;
    }

    JsonObject newCompany(String name, String ownerName, String email, JsonElement industries, String timezone, Integer offset) {
        String now = now();
        String code = digits(6);
        JsonObject c = o("_id", id(), "isUnpaidBreaksEnabled", false, "name", name, "overburden", 0.0,
                "payPeriod", null, "nextPayPeriodStart", null, "currentPayPeriodStart", null,
                "workingDays", arr(List.of(2, 3, 4, 5, 6)), "owner", null, "ownerName", ownerName,
                "invitationLink", base + "/invite/" + code, "isLocationEnabled", true, "isRoundingEnabled", false,
                "unpaidBreakSeconds", 1800, "timeZoneOffset", offset, "createdAt", now, "updatedAt", now,
                "clockInTime", "", "clockOutTime", "", "workingHoursStart", "1970-01-01T08:00:00", "workingHoursEnd", "1970-01-01T17:00:00",
                "firstPunchin", null, "stripeSubscription", null, "email", email,
                "industries", industries == null || !industries.isJsonArray() ? new JsonArray() : industries,
                "isTravelTimeEnabled", false, "assignedTravelTime", "unassigned", "connectedIntegration", null,
                "usersCount", 1, "companyProgressCheckList", progress("add_first_project", "invite_employee", "add_pay_period", "setup_company"),
                "isEarlyBirdModeEnabled", true, "isAfterHoursModeEnabled", true, "isDiscountNotified", false,
                "subscriptionType", null, "timezone", timezone, "geofenceMaxRadius", 500,
                "featuresSettings", o("isProjectsOverlapAllowed", false), "headOffice", null, "demoBookedDate", null,
                "isPayPeriodDefault", false, "clockInMethod", "GPS", "$code", code);
        companies.put(s(c, "_id"), c);
        policies.put(s(c, "_id"), defaultPolicies());
        return c;
    }

    JsonArray progress(String... types) {
        JsonArray a = new JsonArray();
        for (String t : types) {
            a.add(o("_id", id(), "isCompleted", false, "subtitle", "", "title", t.replace('_', ' '), "type", t));
        }
        return a;
    }

    static void completeProgress(JsonObject holder, String key, String type) {
        if (!has(holder, key)) return;
        for (JsonElement e : holder.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject();
            if (type.equals(s(p, "type"))) p.addProperty("isCompleted", true);
        }
    }

    JsonObject companyOut(JsonObject c) {
        JsonObject out = pub(c);
        String cid = s(c, "_id");
        out.add("stripeSubscription", Backend.isPaid() ? subscription(c) : lapsedSubscription(c));
        int count = 0;
        for (JsonObject u : users.values()) if (cid.equals(s(u, "company")) && !b(u, "deleted")) count++;
        out.addProperty("usersCount", count);
        out.add("headOffice", el(headOffice(cid)));
        Instant first = null;
        for (JsonObject p : punches.values()) {
            if (cid.equals(s(p, "company")) && (first == null || start(p).isBefore(first))) first = start(p);
        }
        out.addProperty("firstPunchin", iso(first));
        List<Instant[]> periods = payPeriods(c);
        out.addProperty("currentPayPeriodStart", periods.isEmpty() ? null : iso(periods.get(0)[0]));
        return out;
    }

    /** The company's lapsed subscription when a test set one (Backend.setLapsed), else none. */
    private JsonElement lapsedSubscription(JsonObject c) {
        String status = Backend.lapsedStatus();
        if (status == null) return JsonNull.INSTANCE;
        JsonObject s = subscription(c);
        s.addProperty("status", status);
        return s;
    }

    JsonObject subscription(JsonObject c) {
        Instant created = time(s(c, "createdAt"));
        // A trial started on a paid account (start-free-trial) runs the configs' freeTrialDuration, 14 days.
        Instant trialStart = time(s(c, "$trialStart"));
        Instant trialEnd = trialStart == null ? null : trialStart.plus(Duration.ofDays(14));
        // Unlike a Stripe subscription, whose current period end stays fixed until renewal, this
        // object is rebuilt on every call. Outside a trial, its current_period_end is therefore
        // always 30 days after the moment of the request. Its status is only "trialing" or
        // "active" unless a test has set a lapsed status. Its period start is always the company's
        // creation time.
        return o("_id", "sub_" + s(c, "_id"), "created", iso(created), "current_period_start", iso(created),
                "current_period_end", iso(trialEnd != null ? trialEnd : Instant.now().plus(Duration.ofDays(30))), "customer", "cus_" + s(c, "_id"),
                "trial_start", iso(trialStart), "trial_end", iso(trialEnd), "status", trialEnd != null ? "trialing" : "active");
    }

    JsonObject headOffice(String companyId) {
        for (JsonObject p : projects.values()) {
            if (companyId.equals(s(p, "$company")) && b(p, "isHeadOffice") && !b(p, "deleted")) {
                JsonObject full = projectOut(p);
                JsonObject h = new JsonObject();
                merge(h, full, "_id", "name", "location", "status", "createdAt", "updatedAt", "assignedEmployees",
                        "isHeadOffice", "isHeadOfficeStartDayClockInEnabled", "isHeadOfficeEndDayClockOutEnabled",
                        "isOnlyAssignedEmployeesClockIn", "isAutoClockInDisabled");
                return h;
            }
        }
        return null;
    }

    /** Pay periods, the current one first, going back up to 12 periods. Empty without a pay period. */
    List<Instant[]> payPeriods(JsonObject c) {
        List<Instant[]> out = new ArrayList<>();
        String kind = s(c, "payPeriod");
        if (kind == null) return out;
        Instant anchorTime = time(s(c, "nextPayPeriodStart"));
        LocalDate anchor = anchorTime != null ? day(anchorTime) : day(time(s(c, "createdAt")));
        LocalDate today = day(Instant.now());
        LocalDate start;
        if (kind.equals("monthly")) {
            start = today.withDayOfMonth(Math.min(anchor.getDayOfMonth(), today.lengthOfMonth()));
            if (start.isAfter(today)) start = start.minusMonths(1);
        } else if (kind.equals("semi_monthly")) {
            start = today.getDayOfMonth() >= 16 ? today.withDayOfMonth(16) : today.withDayOfMonth(1);
        } else {
            int length = kind.equals("weekly") ? 7 : 14;
            long days = Math.floorMod(today.toEpochDay() - anchor.toEpochDay(), length);
            start = today.minusDays(days);
        }
        for (int i = 0; i < 12; i++) {
            LocalDate next;
            LocalDate previous;
            if (kind.equals("monthly")) {
                next = start.plusMonths(1);
                previous = start.minusMonths(1);
            } else if (kind.equals("semi_monthly")) {
                next = start.getDayOfMonth() == 1 ? start.withDayOfMonth(16) : start.plusMonths(1).withDayOfMonth(1);
                previous = start.getDayOfMonth() == 1 ? start.minusMonths(1).withDayOfMonth(16) : start.withDayOfMonth(1);
            } else {
                int length = kind.equals("weekly") ? 7 : 14;
                next = start.plusDays(length);
                previous = start.minusDays(length);
            }
            Instant from = start.atStartOfDay(ZoneOffset.UTC).toInstant();
            out.add(new Instant[]{from, next.atStartOfDay(ZoneOffset.UTC).toInstant().minusMillis(1)});
            start = previous;
        }
        return out;
    }

    List<JsonObject> defaultPolicies() {
        List<JsonObject> out = new ArrayList<>();
        String[][] defaults = {{"Sick leave", "sick-leave"}, {"Weather", "weather"}, {"Vacation", "vacation"}, {"Other", "other"}};
        for (String[] d : defaults) {
            out.add(o("title", d[0], "type", d[1], "isPaid", false, "isUnpaid", true, "isEnabled", true, "isCustom", false));
        }
        return out;
    }

    // ---- users ----

    JsonObject newUser(JsonObject company, String name, String phone, String role, String status, boolean inApp) {
        String now = now();
        JsonObject u = o("_id", id(), "name", name == null ? "" : name, "phone", phone == null ? "" : phone,
                "company", s(company, "_id"), "companyName", s(company, "name"), "photoURL", "", "employeeInApp", inApp,
                "role", role, "status", status, "punchInType", s(company, "clockInMethod"),
                "defaultPunchInType", s(company, "clockInMethod"),
                "progressCheckList", progress("enable_always_share_location", "enable_precise_location_sharing",
                        "enable_notification", "enable_auto_clock_in_out"),
                "permissions", permissions(role), "hourlyPrice", null, "createdAt", now, "updatedAt", now,
                "appVersion", null, "employeeCode", digits(6), "wasLoggedBefore", false, "crew", new JsonArray(),
                "emergency", o("name", null, "phone", null), "deleted", false, "isPolicyNotified", false,
                "isLocalGeofenceEnabled", false, "isAutoClockInEnabled", null, "isPushNotificationsEnabled", null,
                "isLocationPermissionEnabled", null, "isPhysicalActivityEnabled", null,
                "isBatteryOptimizationEnabled", null, "isPreciseLocationEnabled", null,
                "isAlwaysAllowLocationEnabled", null, "workingSettings", workSettings(company),
                "isForRetargeting", false, "isDynamicPendingIntentEnabled", false);
        users.put(s(u, "_id"), u);
        return u;
    }

    static JsonObject workSettings(JsonObject c) {
        return o("workingHours", o("start", s(c, "workingHoursStart"), "end", s(c, "workingHoursEnd")),
                "workingDays", c.get("workingDays").deepCopy(), "earlyBirdMode", b(c, "isEarlyBirdModeEnabled"),
                "afterHoursMode", b(c, "isAfterHoursModeEnabled"), "travelTime", b(c, "isTravelTimeEnabled"),
                "unpaidBreak", o("value", l(c, "unpaidBreakSeconds"), "isEnabled", b(c, "isUnpaidBreaksEnabled")));
    }

    /** Permissions by role; CompanyPermission and CrewPermission names come from the app's user table columns. */
    static JsonObject permissions(String role) {
        boolean owner = "owner".equals(role);
        boolean manager = owner || "manager".equals(role);
        boolean supervisor = manager || "supervisor".equals(role);
        return o("project", o("createProject", supervisor, "editProject", supervisor, "deleteProject", manager,
                        "moveProject", supervisor),
                "punchIn", o("viewEmployeesClockedIn", supervisor, "clockInOutEmployees", supervisor,
                        "addClockInOut", true, "editOwnClockTimes", true, "editAllClockTimes", manager),
                "employee", o("viewOwnEmployeeInfo", true, "viewAllEmployeeInfo", supervisor,
                        "createEmployee", supervisor, "addEmployee", supervisor, "deleteEmployee", manager,
                        "editEmployee", manager, "promoteEmployee", manager, "promoteSupervisor", manager,
                        "promoteManager", owner),
                "workLog", o("viewOwnWorklog", true, "viewAllWorklog", supervisor, "exportOwnWorklog", true,
                        "exportAllWorklog", manager, "deleteUnpaidBreak", manager),
                "company", o("manageSubscription", owner, "manageUnpaidBreaks", manager,
                        "manageCompanySettings", manager, "deleteCompany", owner),
                "crew", o("createCrew", manager, "editCrew", manager));
    }

    static boolean can(JsonObject user, String group, String name) {
        JsonObject p = obj(obj(user, "permissions"), group);
        return p != null && b(p, name);
    }

    static void need(JsonObject user, String group, String name) {
        if (!can(user, group, name)) throw new Backend.Fail(403, "Not allowed: " + group + "." + name);
    }

    JsonObject user(JsonObject me, String id) {
        JsonObject u = id == null || id.isEmpty() ? me : users.get(id);
        if (u == null || !s(me, "company").equals(s(u, "company"))) throw new Backend.Fail(404, "User not found");
        return u;
    }

    List<JsonObject> companyUsers(String companyId, boolean includeDeleted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (companyId.equals(s(u, "company")) && (includeDeleted || !b(u, "deleted"))) out.add(u);
        }
        return out;
    }

    JsonObject userOut(JsonObject u) {
        JsonObject out = pub(u);
        JsonArray crewList = new JsonArray();
        for (JsonObject c : crews.values()) {
            if (strings(c, "$users").contains(s(u, "_id"))) {
                JsonObject uc = pub(c);
                uc.add("users", c.get("$users").deepCopy());
                crewList.add(uc);
            }
        }
        out.add("crew", crewList);
        JsonObject c = companies.get(s(u, "company"));
        if (c != null) out.addProperty("companyName", s(c, "name"));
        return out;
    }

    static JsonObject baseUser(JsonObject u) {
        return o("_id", s(u, "_id"), "name", s(u, "name"), "photoURL", s(u, "photoURL"), "role", s(u, "role"),
                "status", s(u, "status"), "deleted", b(u, "deleted"), "punchInType", s(u, "punchInType"),
                "isPreciseLocationEnabled", u.get("isPreciseLocationEnabled"),
                "isAlwaysAllowLocationEnabled", u.get("isAlwaysAllowLocationEnabled"),
                "isLocationPermissionEnabled", u.get("isLocationPermissionEnabled"));
    }

    static JsonObject legacyUser(JsonObject u) {
        return o("_id", s(u, "_id"), "userName", s(u, "name"), "photoUrl", s(u, "photoURL"), "role", s(u, "role"));
    }

    static JsonObject minimalUser(JsonObject u) {
        return u == null ? null : o("_id", s(u, "_id"), "name", s(u, "name"));
    }

    void notify(JsonObject to, JsonObject actor, String type, String category, String icon, String text, String projectId) {
        notify(to, actor, type, category, icon, text, projectId, null);
    }

    /** A notification about [punchId] (a punch that [actor] made or ended for [to]). */
    void notify(JsonObject to, JsonObject actor, String type, String category, String icon, String text, String projectId,
            String punchId) {
        String id = id();
        String now = plainNow();
        notifications.put(id, o("_id", id, "company", s(to, "company"), "user", s(to, "_id"), "text", text,
                "type", type, "category", category, "icon", icon, "createdAt", now, "updatedAt", now, "isRead", false,
                "info", o("projectId", projectId, "eventActorId", s(actor, "_id"), "userId", s(to, "_id"),
                        "punchId", punchId, "actorPhotoUrl", s(actor, "photoURL"))));
    }

    // ---- projects ----

    static final String[] LOCATION_KEYS = {"latitude", "longitude", "stateProv", "city", "address", "isOutside", "timezone", "radius"};

    static JsonObject location(JsonElement e) {
        JsonObject out = o("latitude", 0.0, "longitude", 0.0, "stateProv", "", "city", "", "address", "");
        if (e != null && e.isJsonObject()) merge(out, e.getAsJsonObject(), LOCATION_KEYS);
        return out;
    }

    JsonObject project(JsonObject me, String id) {
        JsonObject p = id == null ? null : projects.get(id);
        if (p == null || b(p, "deleted") || !s(me, "company").equals(s(p, "$company"))) {
            throw new Backend.Fail(404, "Project not found");
        }
        return p;
    }

    JsonObject projectOut(JsonObject p) {
        JsonObject out = pub(p);
        String pid = s(p, "_id");
        JsonArray active = new JsonArray();
        Set<String> activeIds = new HashSet<>();
        long total = 0;
        double cost = 0;
        Instant first = null;
        Instant last = null;
        Instant now = Instant.now();
        for (JsonObject punch : punches.values()) {
            if (!pid.equals(s(punch, "project"))) continue;
            long seconds = seconds(punch, now);
            total += seconds;
            JsonObject u = users.get(s(punch, "user"));
            cost += seconds / 3600.0 * (u == null ? 0 : l(u, "hourlyPrice"));
            Instant start = start(punch);
            if (first == null || start.isBefore(first)) first = start;
            if (last == null || start.isAfter(last)) last = start;
            if (end(punch) == null && u != null && activeIds.add(s(u, "_id"))) active.add(baseUser(u));
        }
        JsonArray available = new JsonArray();
        for (JsonObject u : companyUsers(s(p, "$company"), false)) {
            if (activePunch(s(u, "_id")) == null) available.add(baseUser(u));
        }
        JsonArray assigned = new JsonArray();
        for (String uid : strings(p, "$assigned")) {
            JsonObject u = users.get(uid);
            if (u != null && !b(u, "deleted")) assigned.add(baseUser(u));
        }
        out.add("punchinMetaData", o("activeUsers", active, "availableUsers", available));
        out.add("assignedEmployees", assigned);
        out.addProperty("totalPunchDuration", total);
        out.addProperty("actualCost", cost);
        out.addProperty("projectFirstPunchin", iso(first));
        out.addProperty("projectLastPunchin", last == null ? null : PLAIN.format(last)); // read as ISO_LOCAL_DATE_TIME (the hub's day)
        out.addProperty("isActive", !activeIds.isEmpty()); // Project.hasActivePunch is @SerialName("isActive")
        return out;
    }

    static JsonObject punchProject(JsonObject p) {
        if (p == null) return null;
        return o("_id", s(p, "_id"), "company", s(p, "$company"), "createdAt", s(p, "createdAt"),
                "location", p.get("location").deepCopy(), "name", s(p, "name"), "status", s(p, "status"),
                "timeZoneOffset", null, "updatedAt", s(p, "updatedAt"), "startedDate", s(p, "startedDate"),
                "completedDate", s(p, "completedDate"), "archivedDate", s(p, "archivedDate"),
                "isHeadOffice", b(p, "isHeadOffice"), "isSupplier", b(p, "isSupplier"));
    }

    /** Marks the project changed for delta fetches and tells the company's sockets. */
    void projectChanged(JsonObject p) {
        p.addProperty("updatedAt", now());
        emit(s(p, "$company"), "project_updates", "projectId", s(p, "_id"));
    }

    void emit(String companyId, String event, String key, String id) {
        if (events != null && companyId != null) {
            Map<String, Object> data = new HashMap<>();
            data.put(key, id);
            events.emit(companyId, event, data);
        }
    }

    // ---- punches ----

    static final Set<String> CLOCK_TYPES = Set.of("auto", "GPS", "noGPS");

    static String clockType(JsonObject o, String k) {
        String t = s(o, k);
        return t != null && CLOCK_TYPES.contains(t) ? t : null;
    }

    static Instant start(JsonObject punch) {
        Instant t = time(s(punch, "clockedInAtUtc"));
        return t == null ? Instant.EPOCH : t;
    }

    static Instant end(JsonObject punch) {
        return time(s(punch, "clockedOutAtUtc"));
    }

    static long seconds(JsonObject punch, Instant now) {
        Instant end = end(punch);
        return Math.max(0, Duration.between(start(punch), end == null ? now : end).getSeconds());
    }

    JsonObject activePunch(String userId) {
        for (JsonObject p : punches.values()) {
            if (userId.equals(s(p, "user")) && end(p) == null) return p;
        }
        return null;
    }

    JsonObject punch(JsonObject me, String id) {
        JsonObject p = id == null ? null : punches.get(id);
        if (p == null || !s(me, "company").equals(s(p, "company"))) throw new Backend.Fail(404, "Punch not found");
        return p;
    }

    JsonObject newPunch(JsonObject user, JsonObject project, Instant in, JsonElement location, String inType,
                        JsonObject actor, boolean auto) {
        String now = now();
        JsonObject p = o("_id", id(), "company", s(user, "company"), "user", s(user, "_id"), "project", s(project, "_id"),
                "projectObj", null, "employeeName", s(user, "name"), "employeeInApp", b(user, "employeeInApp"),
                "employeeHourlyPrice", s(user, "hourlyPrice"), "clockedInAt", iso(in), "clockedInAtOutdated", null,
                "clockedInLocation", location == null || location.isJsonNull() ? null : location(location),
                "clockedOutAt", null, "clockedOutAtOutdated", null, "clockedOutLocation", null,
                "isEdited", false, "isEditedOut", false, "isAdded", false, "createdAt", now, "updatedAt", now,
                "clockedInAtUtc", iso(in), "clockedOutAtUtc", null, "isAuto", auto, "isAutoOut", false,
                "isOverlapped", false, "clockInType", inType, "clockOutType", null, "clockedInBy", minimalUser(actor),
                "clockedOutBy", null, "editedBy", null, "editedOutBy", null, "addedBy", null, "splittedPunch", null,
                "isSplitted", false, "isServerClockOut", false, "previousProject", null);
        punches.put(s(p, "_id"), p);
        if ("added".equals(s(project, "status"))) {
            project.addProperty("status", "started");
            project.addProperty("startedDate", now);
        }
        return p;
    }

    static void closePunch(JsonObject p, Instant out, JsonElement location, String outType, JsonObject actor, boolean auto) {
        if (out.isBefore(start(p))) out = start(p);
        p.addProperty("clockedOutAt", iso(out));
        p.addProperty("clockedOutAtUtc", iso(out));
        p.add("clockedOutLocation", location == null || location.isJsonNull() ? JsonNull.INSTANCE : location(location));
        p.addProperty("clockOutType", outType);
        p.add("clockedOutBy", el(minimalUser(actor)));
        p.addProperty("isAutoOut", auto);
        p.addProperty("updatedAt", now());
    }

    JsonObject punchOut(JsonObject p) {
        JsonObject out = pub(p);
        out.add("projectObj", el(punchProject(projects.get(s(p, "project")))));
        JsonObject u = users.get(s(p, "user"));
        if (u != null) {
            out.addProperty("employeeName", s(u, "name"));
            out.addProperty("employeeInApp", b(u, "employeeInApp"));
            out.addProperty("employeeHourlyPrice", s(u, "hourlyPrice"));
        }
        return out;
    }

    List<JsonObject> overlaps(String userId, Instant from, Instant to, String exceptId) {
        List<JsonObject> out = new ArrayList<>();
        Instant farEnd = Instant.now().plus(Duration.ofDays(3650));
        Instant myEnd = to == null ? farEnd : to;
        for (JsonObject p : punches.values()) {
            if (!userId.equals(s(p, "user")) || s(p, "_id").equals(exceptId)) continue;
            Instant end = end(p) == null ? farEnd : end(p);
            if (start(p).isBefore(myEnd) && from.isBefore(end)) out.add(p);
        }
        return out;
    }

    JsonObject overlapOut(JsonObject p) {
        JsonObject u = users.get(s(p, "user"));
        JsonObject project = projects.get(s(p, "project"));
        return o("_id", s(p, "_id"),
                "user", o("_id", s(u, "_id"), "name", s(u, "name"), "photoURL", s(u, "photoURL"), "role", s(u, "role"),
                        "status", s(u, "status"), "deleted", b(u, "deleted")),
                "clockedInAt", s(p, "clockedInAt"), "clockedOutAt", s(p, "clockedOutAt"),
                "project", o("_id", s(project, "_id"), "name", s(project, "name"), "location", project.get("location")));
    }

    List<JsonObject> userPunches(String userId, Instant from, Instant to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : punches.values()) {
            if (userId.equals(s(p, "user")) && inRange(start(p), from, to)) out.add(p);
        }
        out.sort(Comparator.comparing(Model::start));
        return out;
    }

    static boolean inRange(Instant t, Instant from, Instant to) {
        return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to));
    }

    // ---- notes ----

    JsonObject noteOut(JsonObject n) {
        JsonObject out = pub(n);
        JsonObject u = users.get(s(n, "$user"));
        if (u != null) {
            out.add("user", legacyUser(u));
            out.addProperty("userName", s(u, "name"));
        }
        return out;
    }

    JsonObject newNote(JsonObject user, String projectId, String date, String text, List<String> punchIds) {
        String now = now();
        JsonObject n = o("_id", id(), "date", date == null ? now : date, "note", text == null ? "" : text,
                "punches", arr(punchIds), "images", new JsonArray(), "user", legacyUser(user), "project", projectId,
                "userName", s(user, "name"), "createdAt", now, "updatedAt", now,
                "$company", s(user, "company"), "$user", s(user, "_id"));
        notes.put(s(n, "_id"), n);
        return n;
    }

    // ---- travel time, unpaid breaks, work log ----

    boolean travelEnabled(JsonObject user) {
        JsonObject c = companies.get(s(user, "company"));
        JsonObject ws = obj(user, "workingSettings");
        return b(c, "isTravelTimeEnabled") || (ws != null && b(ws, "travelTime"));
    }

    /** Gaps between punches on different projects on the same day. */
    List<JsonObject> travelTimes(JsonObject user, Instant from, Instant to) {
        List<JsonObject> out = new ArrayList<>();
        if (!travelEnabled(user)) return out;
        JsonObject c = companies.get(s(user, "company"));
        List<JsonObject> list = userPunches(s(user, "_id"), from, to);
        for (int i = 1; i < list.size(); i++) {
            JsonObject prev = list.get(i - 1);
            JsonObject curr = list.get(i);
            Instant prevEnd = end(prev);
            String key = s(prev, "_id") + "|" + s(curr, "_id");
            if (prevEnd == null || s(prev, "project").equals(s(curr, "project")) || travelDeleted.contains(key)
                    || !day(prevEnd).equals(day(start(curr))) || !prevEnd.isBefore(start(curr))) {
                continue;
            }
            String type = travelAllocation.getOrDefault(key, s(c, "assignedTravelTime"));
            if (type == null) type = "unassigned";
            JsonObject prevProject = punchProject(projects.get(s(prev, "project")));
            JsonObject currProject = punchProject(projects.get(s(curr, "project")));
            JsonObject allocated = "origin".equals(type) ? prevProject : "destination".equals(type) ? currProject : null;
            out.add(o("prevPunchId", s(prev, "_id"), "prevPunchTime", s(prev, "clockedOutAt"),
                    "prevPunchProjObj", prevProject, "currPunchId", s(curr, "_id"), "currPunchTime", s(curr, "clockedInAt"),
                    "currPunchProjObj", currProject, "duration", Duration.between(prevEnd, start(curr)).getSeconds(),
                    "assignedTravelTime", type, "projectObj", allocated, "user", s(user, "_id"),
                    "employeeName", s(user, "name")));
        }
        return out;
    }

    /** The day's unpaid break, made when breaks are on and the user worked that day; null otherwise. */
    JsonObject unpaidBreak(JsonObject user, LocalDate d) {
        String uid = s(user, "_id");
        for (JsonObject br : breaks.values()) {
            if (uid.equals(s(br, "userId")) && dayIso(d).equals(s(br, "date"))) return b(br, "$deleted") ? null : br;
        }
        JsonObject c = companies.get(s(user, "company"));
        JsonObject ub = obj(obj(user, "workingSettings"), "unpaidBreak");
        boolean enabled = (ub != null && b(ub, "isEnabled")) || b(c, "isUnpaidBreaksEnabled");
        Instant from = d.atStartOfDay(ZoneOffset.UTC).toInstant();
        if (!enabled || userPunches(uid, from, from.plus(Duration.ofDays(1)).minusMillis(1)).isEmpty()) return null;
        long seconds = ub != null && has(ub, "value") && l(ub, "value") > 0 ? l(ub, "value") : l(c, "unpaidBreakSeconds");
        JsonObject br = o("_id", id(), "date", dayIso(d), "unpaidBreakSec", seconds, "userId", uid);
        breaks.put(s(br, "_id"), br);
        return br;
    }

    static boolean sameDay(String date, LocalDate d) {
        Instant t = time(date);
        return t != null && day(t).equals(d);
    }

    /** One WorkLog entry per day of the range, days without punches included (the app prunes days after today); its totals in seconds. */
    JsonArray workLog(JsonObject user, Instant from, Instant to) {
        JsonArray out = new JsonArray();
        String uid = s(user, "_id");
        LocalDate first = day(from);
        LocalDate last = day(to);
        Instant now = Instant.now();
        for (int i = 0; i <= 400 && !first.plusDays(i).isAfter(last); i++) {
            LocalDate d = first.plusDays(i);
            Instant dayStart = d.atStartOfDay(ZoneOffset.UTC).toInstant();
            Instant dayEnd = dayStart.plus(Duration.ofDays(1)).minusMillis(1);
            List<JsonObject> dayPunches = userPunches(uid, dayStart, dayEnd);
            JsonObject reason = null;
            for (JsonObject r : reasons.values()) if (uid.equals(s(r, "user")) && sameDay(s(r, "date"), d)) reason = r;
            JsonObject comment = null;
            for (JsonObject cm : comments.values()) if (uid.equals(s(cm, "user")) && sameDay(s(cm, "date"), d)) comment = cm;
            Map<String, JsonArray> byProject = new LinkedHashMap<>();
            Map<String, Long> totals = new HashMap<>();
            long work = 0;
            for (JsonObject p : dayPunches) {
                byProject.computeIfAbsent(s(p, "project"), k -> new JsonArray()).add(punchOut(p));
                long sec = seconds(p, now);
                totals.merge(s(p, "project"), sec, Long::sum);
                work += sec;
            }
            JsonArray dayNotes = new JsonArray();
            JsonArray projectList = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byProject.entrySet()) {
                JsonArray projectNotes = new JsonArray();
                for (JsonObject n : notes.values()) {
                    if (uid.equals(s(n, "$user")) && e.getKey().equals(s(n, "project")) && sameDay(s(n, "date"), d)) {
                        projectNotes.add(noteOut(n));
                        dayNotes.add(noteOut(n));
                    }
                }
                projectList.add(o("project", e.getKey(), "punches", e.getValue(), "projectTotal", totals.get(e.getKey()),
                        "projectNotes", projectNotes));
            }
            List<JsonObject> travel = travelTimes(user, dayStart, dayEnd);
            long travelSec = 0;
            for (JsonObject t : travel) travelSec += l(t, "duration");
            JsonObject br = unpaidBreak(user, d);
            long breakSec = br == null ? 0 : l(br, "unpaidBreakSec");
            JsonObject c = companies.get(s(user, "company"));
            // The app's UnpaidBreak reads _id, date and unpaidBreakSec; its userId is not part of the JSON.
            JsonObject publicBreak = br == null ? null : pub(br);
            if (publicBreak != null) publicBreak.remove("userId");
            out.add(o("date", dayIso(d), "unpaidBreak", publicBreak, "projects", projectList,
                    "dailyTotal", Math.max(0, work + travelSec - breakSec), "dailyPunchesNotes", dayNotes,
                    "dailyTravelTime", travelSec, "travelTimeTimeline", arr(travel),
                    "noPunchinReason", reason == null ? null : pub(reason), "timezone", s(c, "timezone"),
                    "dailyComment", comment == null ? null : pub(comment)));
        }
        return out;
    }

    /** Seconds worked, travelled, on unpaid breaks and scheduled, plus pay in the user's rate units. */
    long[] hours(JsonObject user, Instant from, Instant to) {
        long work = 0;
        Instant now = Instant.now();
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject p : userPunches(s(user, "_id"), from, to)) {
            work += seconds(p, now);
            days.add(day(start(p)));
        }
        long travel = 0;
        for (JsonObject t : travelTimes(user, from, to)) travel += l(t, "duration");
        long unpaid = 0;
        for (LocalDate d : days) {
            JsonObject br = unpaidBreak(user, d);
            if (br != null) unpaid += l(br, "unpaidBreakSec");
        }
        long paid = Math.max(0, work + travel - unpaid) * l(user, "hourlyPrice") / 3600;
        return new long[]{work, travel, unpaid, paid, scheduled(user, from, to)};
    }

    long scheduled(JsonObject user, Instant from, Instant to) {
        JsonObject ws = obj(user, "workingSettings");
        if (ws == null || from == null || to == null) return 0;
        JsonObject wh = obj(ws, "workingHours");
        long perDay = 0;
        try {
            perDay = Duration.between(LocalTime.parse(s(wh, "start")), LocalTime.parse(s(wh, "end"))).getSeconds();
        } catch (RuntimeException e) {
            // no usable working hours
        }
        List<String> workingDays = strings(ws, "workingDays");
        long total = 0;
        LocalDate first = day(from);
        for (int i = 0; i <= 400 && !first.plusDays(i).isAfter(day(to)); i++) {
            DayOfWeek dow = first.plusDays(i).getDayOfWeek();
            int calendarDay = dow.getValue() % 7 + 1; // java.util.Calendar numbering, Sunday = 1
            if (workingDays.contains(String.valueOf(calendarDay))) total += Math.max(0, perDay);
        }
        return total;
    }
}
