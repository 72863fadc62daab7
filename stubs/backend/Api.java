// Stand-in for the app's backend server, written for runs and tests on this machine.
// The endpoints of the app's Retrofit interfaces (src/main/java/app/api/*.kt), one method each,
// grouped by interface. Request and response bodies follow the app's data classes.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubs.backend.Backend.Fail;
import stubs.backend.Backend.Handler;
import stubs.backend.Backend.Req;
import stubs.backend.Backend.Res;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubs.backend.Model.arr;
import static stubs.backend.Model.b;
import static stubs.backend.Model.has;
import static stubs.backend.Model.iso;
import static stubs.backend.Model.l;
import static stubs.backend.Model.merge;
import static stubs.backend.Model.need;
import static stubs.backend.Model.o;
import static stubs.backend.Model.obj;
import static stubs.backend.Model.pub;
import static stubs.backend.Model.s;
import static stubs.backend.Model.strings;
import static stubs.backend.Model.time;
import static stubs.backend.Model.timeEnd;

/**
 * Routes the app's REST calls to handlers that work on one shared in-memory Model. register fills
 * the map keyed by "METHOD path" and adds to open the routes that need no token. Each handler
 * reads the Req (its JSON or multipart body, query values, path param and signed-in user) and
 * checks roles through need. It then changes the Model's JSON records in place and answers through
 * ok, data or Res.empty, or throws Fail with an HTTP status. A code stored by otp is checked and
 * removed by checkCode, so each code works once. Tokens come from the company sign-up, log-in and
 * invited sign-up, and logout removes them.
 */
final class Api {

    private static final Set<String> ROLES = Set.of("owner", "unassigned", "manager", "supervisor", "labourer",
            "nonAppUser", "invited", "deactivated");
    private static final Set<String> PROJECT_STATUSES = Set.of("added", "started", "completed", "archived");
    private static final int PAGE_SIZE = 20;

    private final Model m;

    Api(Model m) {
        this.m = m;
    }

    void register(Map<String, Handler> r, List<String> open) {
        // Without log-in
        open.addAll(List.of("POST /api/otp", "POST /api/authenticate", "POST /api/check-phone", "POST /api/check-email",
                "POST /api/register/company", "POST /api/register/inviteUser", "GET /api/app-configs",
                "GET /api/timezones", "GET /files/", "GET /connect/"));
        // AppConfigApi
        r.put("GET /api/app-configs", this::appConfigs);
        // AuthApi
        r.put("POST /api/authenticate", this::login);
        r.put("POST /api/register/company", this::createCompany);
        r.put("POST /api/check-phone", this::checkPhone);
        r.put("POST /api/check-email", this::checkEmail);
        r.put("POST /api/otp", this::otp);
        r.put("PUT /api/token/device", this::deviceToken);
        r.put("POST /api/logout", this::logout);
        // CompanyApi
        r.put("GET /api/company", q -> ok("company", m.companyOut(m.company(q.user))));
        r.put("PATCH /api/company", this::updateCompany);
        r.put("DELETE /api/company", this::deleteCompany);
        r.put("GET /api/company/pay-periods", this::payPeriods);
        r.put("PATCH /api/company/feature/toggle", this::featureToggle);
        r.put("PATCH /api/company/progressCheckList", this::companyProgress);
        r.put("POST /api/company/appsFlyer/campaign", q -> { m.company(q.user).add("$appsFlyerCampaign", q.json()); return Res.empty(); });
        // CrewApi
        r.put("POST /api/crew", this::createCrew);
        r.put("GET /api/crew/company", this::crews);
        r.put("PUT /api/crew", this::updateCrew);
        r.put("DELETE /api/crew", this::deleteCrew);
        // GeoApi
        r.put("POST /api/geo/geoJsonData", this::geoJson);
        // IntegrationSyncApi and ThirdPartyApi: an auth link opens the stand-in's own page, which connects the account
        r.put("GET /api/quickBooks/employees", this::quickBooksEmployees);
        r.put("POST /api/quickBooks/employees", this::syncQuickBooksEmployees);
        r.put("GET /api/company-cam/project", this::companyCamProjects);
        r.put("POST /api/company-cam/project/sync", this::syncCompanyCamProjects);
        r.put("GET /api/company-cam/project/", this::companyCamPhotos);
        r.put("GET /api/quickBooks/auth", q -> authLink(q, "quickBooksV2"));
        r.put("POST /api/quickBooks/exportTimesheet", this::exportQuickBooksTimesheet);
        r.put("DELETE /api/quickBooks/connection", q -> disconnect(q, "quickBooksV2"));
        r.put("GET /api/company-cam/get-auth-link", q -> authLink(q, "companyCam"));
        r.put("DELETE /api/company-cam/connection", q -> disconnect(q, "companyCam"));
        r.put("GET /connect/", this::connect);
        // NotesApi
        r.put("POST /api/notes", this::createNote);
        r.put("GET /api/notes/project", this::projectNotes);
        r.put("PATCH /api/notes", this::editNote);
        r.put("GET /api/note", this::noteOfPunch);
        r.put("DELETE /api/notes", this::deleteNote);
        // NotificationApi
        r.put("POST /api/notifications/location-reminder/in", this::locationReminder);
        r.put("POST /api/notifications/location-reminder/out", this::locationReminder);
        r.put("GET /api/notifications", this::notifications);
        r.put("POST /api/notifications/read", this::readNotifications);
        // PeltaTixApi (time-off policies)
        r.put("GET /api/company/peltaTix/settings", q -> ok("peltaTixSettings", arr(policies(q))));
        r.put("POST /api/company/peltaTix", this::createPolicy);
        r.put("PATCH /api/company/peltaTix", this::updatePolicy);
        r.put("DELETE /api/company/peltaTix", this::deletePolicy);
        r.put("GET /api/company/noPunchReasons", this::noPunchReasons);
        // PhotosApi
        r.put("POST /api/photos", this::uploadPhotos);
        r.put("POST /api/project/photos", this::uploadBase64Photos);
        r.put("DELETE /api/photos", this::deletePhotos);
        r.put("GET /api/photos/project", this::projectPhotos);
        r.put("GET /files/", this::file);
        // ProjectApi
        r.put("GET /api/projects", this::projects);
        r.put("GET /api/projects/light", this::lightProjects);
        r.put("GET /api/projects/coordinates", this::nearbyProjects);
        r.put("GET /api/v2/project", q -> ok("project", m.projectOut(m.project(q.user, q.need("id")))));
        r.put("POST /api/project", this::createProject);
        r.put("PATCH /api/project", this::updateProject);
        r.put("DELETE /api/project", this::deleteProject);
        r.put("POST /api/excel/project/", this::exportProject);
        // PunchApi
        r.put("POST /api/punch/in", q -> clockIn(q, false));
        r.put("PATCH /api/punch/out", q -> clockOut(q, false));
        r.put("POST /api/punch/in/auto", q -> clockIn(q, true));
        r.put("PATCH /api/punch/out/auto", q -> clockOut(q, true));
        r.put("POST /api/punch/manually", this::manualPunch);
        r.put("GET /api/punches/active/user", this::activePunch);
        r.put("GET /api/punches/project", this::projectPunches);
        r.put("GET /api/punches/active/company", this::companyActivePunches);
        r.put("GET /api/punches/user/hours-by-range", this::punchHours);
        r.put("GET /api/punches/note", this::notePunches);
        r.put("DELETE /api/punch", this::deletePunch);
        r.put("PATCH /api/punch/edit/time", this::editPunchTime);
        r.put("POST /api/punch/instantly", this::instantPunch);
        r.put("GET /api/punch", q -> ok("punch", m.punchOut(m.punch(q.user, q.need("id")))));
        // SubscriptionApi: unpaid unless a test called Backend.setPaid(true)
        r.put("POST /api/stripe/start-free-trial", this::startTrial);
        r.put("PUT /api/subscription", this::subscription);
        // TaskApi
        r.put("POST /api/task", this::createTask);
        r.put("GET /api/tasks/project", this::projectTasks);
        r.put("PATCH /api/task", this::updateTask);
        r.put("DELETE /api/task", this::deleteTask);
        // TimeZoneApi
        r.put("GET /api/timezones", q -> data(o("total", ZoneId.getAvailableZoneIds().size(),
                "timezones", arr(new TreeSet<>(ZoneId.getAvailableZoneIds())))));
        // UnpaidBreakApi
        r.put("DELETE /api/unpaid-breaks", this::deleteBreak);
        r.put("PUT /api/unpaid-breaks", this::updateBreak);
        // UserApi
        r.put("PATCH /api/user/progressChecklist", this::userProgress);
        r.put("POST /api/user/invite", this::inviteUser);
        r.put("POST /api/user/invite/manually", this::inviteManually);
        r.put("POST /api/register/user", this::registerUser);
        r.put("POST /api/register/multipleUsers", this::registerUsers);
        r.put("POST /api/register/inviteUser", this::registerInvited);
        r.put("DELETE /api/user", this::deleteUser);
        r.put("GET /api/user", q -> ok("user", m.userOut(m.user(q.user, q.need("id")))));
        r.put("GET /api/leaderboard", this::leaderboard);
        r.put("GET /api/user/all", this::allUsers);
        r.put("GET /api/user/profile", q -> ok("company", m.companyOut(m.company(q.user)), "user", m.userOut(q.user)));
        r.put("PATCH /api/user", this::updateUser);
        r.put("PATCH /api/user/workingSetting", this::updateWorkSettings);
        r.put("POST /api/user/workingSetting/reset", this::resetWorkSettings);
        r.put("PUT /api/user/phone", this::updatePhone);
        r.put("POST /api/user/merge", this::mergeUser);
        r.put("POST /api/user/profile/image", this::userPhoto);
        // WorkLogApi
        r.put("GET /api/worklog", this::workLog);
        r.put("POST /api/excel", this::exportWorkLog);
        r.put("POST /api/daily-comment", this::createComment);
        r.put("PATCH /api/daily-comment/", this::updateComment);
        r.put("DELETE /api/daily-comment/", this::deleteComment);
        r.put("POST /api/worklog/no-punchin-reason", this::createReason);
        r.put("PATCH /api/worklog/noPunchReason/", this::updateReason);
        r.put("PUT /api/travel-time-to-delete", this::deleteTravelTime);
        r.put("PATCH /api/travelTime", this::updateTravelTime);
    }

    // ---- response helpers ----

    /** A BaseResponse subclass: success, message and the given keys. */
    private static Res ok(Object... kv) {
        JsonObject out = o("success", true, "message", "");
        JsonObject rest = o(kv);
        for (Map.Entry<String, JsonElement> e : rest.entrySet()) out.add(e.getKey(), e.getValue());
        return Res.json(out);
    }

    /** BaseDataResponse<E>. */
    private static Res data(Object value) {
        return Res.json(o("success", true, "data", value, "message", null));
    }

    private static Res notConnected(String name) {
        throw new Fail(400, name + " is not connected to this company");
    }

    private static JsonObject body(Req q, String key) {
        JsonObject inner = obj(q.json(), key);
        if (inner == null) throw new Fail(400, "Missing \"" + key + "\" in the body");
        return inner;
    }

    private static String cid(Req q) {
        return s(q.user, "company");
    }

    private static Res withCookie(Res res, String token) {
        res.setCookie = Backend.COOKIE + "=" + token + "; Path=/; HttpOnly";
        return res;
    }

    private void checkCode(String phone, String code) {
        String issued = m.otps.get(phone);
        if (issued == null || !issued.equals(code)) throw new Fail(400, "Wrong or expired verification code");
        m.otps.remove(phone);
    }

    private static void log(String text) {
        System.out.println("[backend stand-in] " + text);
    }

    // ---- AppConfigApi ----

    private Res appConfigs(Req q) {
        // The network speed check downloads this file from the stand-in (the app's own URL is the default).
        m.files.putIfAbsent("speed-check", new byte[256 * 1024]);
        m.fileTypes.putIfAbsent("speed-check", "image/jpeg");
        return ok("configs", o("androidDeprecatedVersionCode", 0, "androidLatestVersionCode", 0,
                "androidInternetSpeedLimit", 30, "internetSpeedCheckItemUrl", m.base + "/files/speed-check", "androidHandsFreeGifUrl", null,
                "androidPrivacyPolicyGifUrl", null, "companyCamBaseURL", null, "companyCamDeepLink", null,
                "freeTrialDuration", 14, "newFreeTrialDuration", 14, "newTrialStart", null,
                "projectsDBRefreshFrequency", 24, "isAccuracyFilterEnabled", false,
                "isCompanyCamIntegrationEnabled", true, "isQuickBookIntegrationEnabled", true,
                "isGeofenceClockInEnabled", true, "isSystemGeofenceEnabled", false, "isLogRocketEnabled", false,
                "customerSupportNumber", m.supportNumber, "supportEmail", m.supportEmail));
    }

    // ---- AuthApi ----

    private Res otp(Req q) {
        JsonObject b = q.json();
        String phone = m.phone(s(b, "phone"));
        if (phone.isEmpty()) throw new Fail(400, "Phone is required");
        boolean registration = b(b, "forRegistration");
        boolean update = b(b, "forUpdateNumber");
        JsonObject existing = m.userByPhone(phone);
        if (!registration && !update && existing == null) throw new Fail(404, "No user with this phone number");
        if (update && existing != null) throw new Fail(409, "This phone number is already in use");
        String code = m.digits(6);
        m.otps.put(phone, code);
        log("one-time code for " + phone + ": " + code);
        return ok();
    }

    private Res login(Req q) {
        JsonObject b = q.json();
        String phone = m.phone(s(b, "phone"));
        JsonObject user = m.userByPhone(phone);
        if (user == null) throw new Fail(404, "No user with this phone number");
        checkCode(phone, s(b, "password"));
        if ("invited".equals(s(user, "status"))) user.addProperty("status", "active");
        user.addProperty("employeeInApp", true);
        user.addProperty("appVersion", s(b, "appVersion"));
        user.addProperty("$deviceId", s(b, "deviceId"));
        user.addProperty("$notificationToken", s(b, "notificationToken"));
        JsonObject userJson = m.userOut(user);
        user.addProperty("wasLoggedBefore", true);
        String token = m.issueToken(user);
        return withCookie(ok("token", token, "user", userJson, "company", m.companyOut(m.company(user))), token);
    }

    private Res createCompany(Req q) {
        JsonObject b = q.json();
        String phone = m.phone(s(b, "phone"));
        String name = s(b, "company_name");
        String owner = s(b, "owner_name");
        if (phone.isEmpty() || name == null || name.isBlank() || owner == null) {
            throw new Fail(400, "company_name, owner_name and phone are required");
        }
        if (m.userByPhone(phone) != null) throw new Fail(409, "This phone number is already registered");
        checkCode(phone, s(b, "one_time_password"));
        Integer offset = null;
        try {
            offset = s(b, "time_zone_offset") == null ? null : Integer.valueOf(s(b, "time_zone_offset"));
        } catch (NumberFormatException e) {
            // left out
        }
        JsonObject company = m.newCompany(name, owner, s(b, "email"), b.get("industries"), s(b, "timezone"), offset);
        JsonObject user = m.newUser(company, owner, phone, "owner", "active", true);
        company.addProperty("owner", s(user, "_id"));
        user.addProperty("$deviceId", s(b, "deviceId"));
        user.addProperty("$notificationToken", s(b, "notificationToken"));
        String token = m.issueToken(user);
        return withCookie(ok("company", m.companyOut(company), "token", token, "user", m.userOut(user)), token);
    }

    private Res checkPhone(Req q) {
        return ok("isExist", m.userByPhone(m.phone(s(q.json(), "phoneNumber"))) != null);
    }

    private Res checkEmail(Req q) {
        String email = s(q.json(), "email");
        boolean exists = false;
        for (JsonObject c : m.companies.values()) exists |= email != null && email.equalsIgnoreCase(s(c, "email"));
        return ok("isExist", exists);
    }

    private Res deviceToken(Req q) {
        JsonObject b = q.json();
        q.user.addProperty("$deviceId", s(b, "deviceId"));
        q.user.addProperty("$notificationToken", s(b, "notificationToken"));
        return ok();
    }

    private Res logout(Req q) {
        m.tokens.remove(q.token);
        return ok();
    }

    // ---- CompanyApi ----

    private Res updateCompany(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject c = m.company(q.user);
        JsonObject b = q.json();
        String payPeriod = s(b, "payPeriod");
        if (payPeriod != null && !Set.of("weekly", "bi_weekly", "semi_monthly", "monthly").contains(payPeriod)) {
            throw new Fail(400, "Unknown pay period " + payPeriod);
        }
        String method = s(b, "clockInMethod");
        if (method != null && !Model.CLOCK_TYPES.contains(method)) throw new Fail(400, "Unknown clock-in method " + method);
        String travel = s(b, "assignedTravelTime");
        if (travel != null && !Set.of("unassigned", "origin", "destination").contains(travel)) {
            throw new Fail(400, "Unknown travel time allocation " + travel);
        }
        for (String k : List.of("name", "email", "payPeriod", "nextPayPeriodStart", "timezone", "isEarlyBirdModeEnabled",
                "isAfterHoursModeEnabled", "workingDays", "workingHoursStart", "workingHoursEnd", "isRoundingEnabled",
                "isUnpaidBreaksEnabled", "unpaidBreakSeconds", "isTravelTimeEnabled", "isDiscountNotified", "industries",
                "clockInMethod", "assignedTravelTime")) {
            if (has(b, k)) c.add(k, b.get(k).deepCopy());
        }
        if (payPeriod != null) {
            Model.completeProgress(c, "companyProgressCheckList", "add_pay_period");
            // A pay period the owner sets is no longer the one the company got by default.
            c.addProperty("isPayPeriodDefault", false);
        }
        if (method != null) {
            for (JsonObject u : m.companyUsers(s(c, "_id"), false)) {
                if (!method.equals(s(u, "punchInType")) && u != q.user) {
                    m.notify(u, q.user, "clock_in_method_changed", "you", "clock", "Your clock-in method was changed", null);
                }
                u.addProperty("punchInType", method);
                u.addProperty("defaultPunchInType", method);
            }
        }
        if (has(b, "workingDays") || has(b, "workingHoursStart") || has(b, "workingHoursEnd")) {
            // The company's schedule is its people's work schedule: the app fetches its user again after changing it.
            JsonObject schedule = Model.workSettings(c);
            for (JsonObject u : m.companyUsers(s(c, "_id"), false)) {
                u.getAsJsonObject("workingSettings").add("workingDays", schedule.get("workingDays").deepCopy());
                u.getAsJsonObject("workingSettings").add("workingHours", schedule.get("workingHours").deepCopy());
            }
        }
        c.addProperty("updatedAt", Model.now());
        return data(o("success", true, "message", "", "company", m.companyOut(c)));
    }

    private Res deleteCompany(Req q) {
        need(q.user, "company", "deleteCompany");
        String cid = cid(q);
        for (Map<String, JsonObject> table : List.of(m.users, m.punches, m.notes, m.tasks, m.photos, m.notifications,
                m.crews, m.comments, m.reasons, m.geo)) {
            table.values().removeIf(x -> cid.equals(s(x, "company")) || cid.equals(s(x, "$company")));
        }
        m.projects.values().removeIf(p -> cid.equals(s(p, "$company")));
        m.breaks.values().removeIf(x -> !m.users.containsKey(s(x, "userId")));
        m.tokens.values().removeIf(uid -> !m.users.containsKey(uid));
        m.companies.remove(cid);
        m.policies.remove(cid);
        return Res.empty();
    }

    /** The company's pay periods, as date-times of its own time zone without an offset (what the app reads them as). */
    private Res payPeriods(Req q) {
        JsonObject c = m.company(q.user);
        ZoneId zone;
        try {
            zone = s(c, "timezone") == null ? ZoneOffset.UTC : ZoneId.of(s(c, "timezone"));
        } catch (RuntimeException e) {
            zone = ZoneOffset.UTC;
        }
        java.time.format.DateTimeFormatter local = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(zone);
        JsonArray list = new JsonArray();
        for (Instant[] p : m.payPeriods(c)) list.add(o("start", local.format(p[0]), "end", local.format(p[1])));
        return data(o("payPeriods", list));
    }

    private Res featureToggle(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject b = q.json();
        if (!"isProjectsOverlapAllowed".equals(s(b, "toggle"))) throw new Fail(400, "Unknown toggle " + s(b, "toggle"));
        JsonObject c = m.company(q.user);
        c.getAsJsonObject("featuresSettings").addProperty("isProjectsOverlapAllowed", b(b, "isEnabled"));
        c.addProperty("updatedAt", Model.now());
        return ok("company", m.companyOut(c));
    }

    private Res companyProgress(Req q) {
        JsonObject c = m.company(q.user);
        updateProgress(c, "companyProgressCheckList", q.json(), "companyProgressCheckList");
        return data(c.get("companyProgressCheckList").deepCopy());
    }

    private void updateProgress(JsonObject holder, String key, JsonObject b, String bodyKey) {
        if (!has(b, bodyKey) || !b.get(bodyKey).isJsonArray()) throw new Fail(400, "Missing " + bodyKey);
        JsonArray list = holder.getAsJsonArray(key);
        for (JsonElement e : b.getAsJsonArray(bodyKey)) {
            JsonObject item = e.getAsJsonObject();
            String type = s(item, "type");
            if (type == null) continue;
            boolean found = false;
            for (JsonElement x : list) {
                if (type.equals(s(x.getAsJsonObject(), "type"))) {
                    x.getAsJsonObject().addProperty("isCompleted", b(item, "isCompleted"));
                    found = true;
                }
            }
            if (!found) {
                JsonObject added = m.progress(type).get(0).getAsJsonObject();
                added.addProperty("isCompleted", b(item, "isCompleted"));
                list.add(added);
            }
        }
    }

    // ---- CrewApi ----

    private JsonObject crewOut(JsonObject c) {
        JsonObject out = pub(c);
        JsonArray list = new JsonArray();
        for (String uid : strings(c, "$users")) if (m.users.containsKey(uid)) list.add(m.userOut(m.users.get(uid)));
        out.add("users", list);
        return out;
    }

    private JsonObject crew(Req q) {
        JsonObject c = m.crews.get(q.need("id"));
        if (c == null || !cid(q).equals(s(c, "company"))) throw new Fail(404, "Crew not found");
        return c;
    }

    private void applyCrew(JsonObject crew, JsonObject b) {
        if (has(b, "crewName")) crew.addProperty("name", s(b, "crewName"));
        if (has(b, "projects")) crew.add("projects", arr(strings(b, "projects")));
        if (has(b, "users")) crew.add("$users", arr(strings(b, "users")));
        crew.addProperty("updatedAt", Model.now());
    }

    private Res createCrew(Req q) {
        need(q.user, "crew", "createCrew");
        String now = Model.now();
        JsonObject crew = o("_id", m.id(), "company", cid(q), "projects", new JsonArray(), "name", null,
                "createdAt", now, "updatedAt", now, "$users", new JsonArray());
        applyCrew(crew, body(q, "crew"));
        m.crews.put(s(crew, "_id"), crew);
        return ok("crew", crewOut(crew));
    }

    private Res crews(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject c : m.crews.values()) if (cid(q).equals(s(c, "company"))) list.add(crewOut(c));
        return ok("crews", list);
    }

    private Res updateCrew(Req q) {
        need(q.user, "crew", "editCrew");
        JsonObject crew = crew(q);
        applyCrew(crew, body(q, "crew"));
        return ok("crew", crewOut(crew));
    }

    private Res deleteCrew(Req q) {
        need(q.user, "crew", "editCrew");
        m.crews.remove(s(crew(q), "_id"));
        return Res.empty();
    }

    // ---- GeoApi ----

    private Res geoJson(Req q) {
        JsonObject b = q.json();
        if (!has(b, "date") || !has(b, "geoJson")) throw new Fail(400, "date and geoJson are required");
        JsonObject day = pub(b);
        day.addProperty("_id", m.id());
        day.addProperty("updatedAt", Model.now());
        day.addProperty("$company", cid(q));
        m.geo.put(s(q.user, "_id") + "|" + s(b, "date"), day);
        return Res.empty();
    }

    /** ThirdPartyApi's auth link: a one-time page of this stand-in that connects [key] of the user's company. */
    private Res authLink(Req q, String key) {
        need(q.user, "company", "manageCompanySettings");
        String code = m.id();
        m.integrationLinks.put(code, cid(q) + "|" + key);
        return Res.json(o("link", m.base + "/connect/" + code));
    }

    /** The auth link opened in a browser: the account is connected to the company (no log-in, as in a browser). */
    private Res connect(Req q) {
        String link = m.integrationLinks.remove(q.param);
        if (link == null) throw new Fail(404, "This link has expired");
        String[] parts = link.split("\\|");
        JsonObject c = m.companies.get(parts[0]);
        JsonObject integration = obj(c, "connectedIntegration");
        if (integration == null) c.add("connectedIntegration", integration = new JsonObject());
        if (parts[1].equals("companyCam")) integration.add("companyCam", o("id", q.param, "name", s(c, "name")));
        else integration.addProperty(parts[1], q.param);
        log("connected " + parts[1] + " to company " + parts[0]);
        return new Res(200, "Connected. You can go back to the app.".getBytes(StandardCharsets.UTF_8), "text/plain");
    }

    /** The employees of the company's QuickBooks account (what a run or test added to it), less the merged ones if asked. */
    private Res quickBooksEmployees(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonArray out = new JsonArray();
        for (JsonObject e : quickBooks(q)) {
            if (!("true".equals(q.q("excludeMerged")) && b(e, "$merged"))) out.add(o("id", s(e, "id"), "fullName", s(e, "fullName")));
        }
        return Res.json(o("employees", out));
    }

    /** Syncs the chosen QuickBooks employees with the crew: one of the same name is matched, the others are added as new users. */
    private Res syncQuickBooksEmployees(Req q) {
        need(q.user, "company", "manageCompanySettings");
        List<String> chosen = strings(q.json(), "qbUserIds");
        int matched = 0, created = 0;
        for (JsonObject e : quickBooks(q)) {
            if (!chosen.contains(s(e, "id"))) continue;
            JsonObject user = null;
            for (JsonObject u : m.users.values()) {
                if (cid(q).equals(s(u, "company")) && !b(u, "deleted") && s(e, "fullName").equalsIgnoreCase(s(u, "name"))) user = u;
            }
            if (user != null) matched++;
            else {
                user = addEmployee(q, s(e, "fullName"), "", null, null);
                created++;
            }
            user.addProperty("$quickBooksId", s(e, "id"));
            e.addProperty("$merged", true);
        }
        return ok("employees", o("matched", matched, "created", created));
    }

    private List<JsonObject> quickBooks(Req q) {
        JsonObject integration = obj(m.company(q.user), "connectedIntegration");
        if (integration == null || s(integration, "quickBooksV2") == null) notConnected("QuickBooks");
        return m.quickBooksEmployees.computeIfAbsent(cid(q), k -> new ArrayList<>());
    }

    /** Sends the chosen employees' punches of the date range to the company's QuickBooks account as time entries. */
    private Res exportQuickBooksTimesheet(Req q) {
        quickBooks(q);
        JsonObject b = q.json();
        Instant from = time(s(b, "dateFrom"));
        Instant to = timeEnd(s(b, "dateTo"));
        if (from == null || to == null) throw new Fail(400, "dateFrom and dateTo are required");
        List<JsonObject> sent = m.quickBooksTimesheets.computeIfAbsent(cid(q), k -> new ArrayList<>());
        Instant now = Instant.now();
        for (String id : strings(b, "userIds")) {
            JsonObject u = workLogUser(q, id);
            for (JsonObject p : m.userPunches(s(u, "_id"), from, to)) {
                sent.add(o("employee", s(u, "name"), "quickBooksId", s(u, "$quickBooksId"), "punch", s(p, "_id"),
                        "seconds", Model.seconds(p, now)));
            }
        }
        return ok();
    }

    private List<JsonObject> companyCam(Req q) {
        JsonObject integration = obj(m.company(q.user), "connectedIntegration");
        if (integration == null || obj(integration, "companyCam") == null) notConnected("CompanyCam");
        return m.companyCamProjects.computeIfAbsent(cid(q), k -> new ArrayList<>());
    }

    /** The CompanyCam account's projects made since "modifiedSince" (an ISO-8601 instant), "pageSize" a page ("page" counts from 1). */
    private Res companyCamProjects(Req q) {
        need(q.user, "company", "manageCompanySettings");
        long since = q.q("modifiedSince") == null ? 0 : java.time.Instant.parse(q.q("modifiedSince")).getEpochSecond();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : companyCam(q)) {
            long created = p.has("createdAt") ? p.get("createdAt").getAsLong() : 0;
            if (created < since) continue;
            list.add(o("id", s(p, "id"), "companyId", cid(q), "status", "active", "name", s(p, "name"),
                    "address", o("street_address_1", s(p, "address"), "street_address_2", null, "city", null,
                            "state", s(p, "state"), "postal_code", null, "country", null), "coordinates", o("lat", 0, "lon", 0),
                    "companyCamLink", m.base + "/companycam/" + s(p, "id"), "companyCamDeepLink", "", "photos", 0, "avatar", null,
                    "createdAt", created));
        }
        int size = q.q("pageSize") == null ? list.size() : Integer.parseInt(q.q("pageSize"));
        int from = q.q("page") == null ? 0 : Math.min(list.size(), (Integer.parseInt(q.q("page")) - 1) * size);
        // CompanyCamProjectsResponse is no BaseResponse: the body holds "projects" alone (the app's JSON refuses unknown keys).
        return Res.json(o("projects", arr(list.subList(from, Math.min(list.size(), from + size)))));
    }

    /** Each chosen CompanyCam project is joined to the app's project at the same place of "solroLioIds", or to a new one. */
    private Res syncCompanyCamProjects(Req q) {
        need(q.user, "company", "manageCompanySettings");
        List<JsonObject> account = companyCam(q);
        JsonObject b = q.json();
        List<String> ccIds = strings(b, "companyCamIds");
        List<String> ownIds = strings(b, "solroLioIds");
        int created = 0;
        for (int i = 0; i < ccIds.size(); i++) {
            String ccId = ccIds.get(i);
            JsonObject cc = account.stream().filter(p -> ccId.equals(s(p, "id"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "No CompanyCam project " + ccId));
            JsonObject p;
            if (i < ownIds.size()) {
                p = m.project(q.user, ownIds.get(i));
            } else {
                String now = Model.now();
                p = o("_id", m.id(), "name", s(cc, "name"), "location", Model.location(null), "status", "added",
                        "startedDate", null, "completedDate", null, "archivedDate", null, "createdAt", now, "updatedAt", now,
                        "isExpired", null, "deleted", false, "jobCode", null, "budgetedHours", 0, "budgetedCost", 0,
                        "isHeadOffice", false, "isSupplier", false, "isHeadOfficeStartDayClockInEnabled", false,
                        "isHeadOfficeEndDayClockOutEnabled", false, "isOnlyAssignedEmployeesClockIn", false,
                        "isAutoClockInDisabled", false, "$company", cid(q), "$assigned", new JsonArray());
                m.projects.put(s(p, "_id"), p);
                created++;
            }
            p.addProperty("refId", ccId);
            m.projectChanged(p);
        }
        for (int i = ccIds.size(); i < ownIds.size(); i++) { // the rest of the app's projects go to the account as new ones
            JsonObject p = m.project(q.user, ownIds.get(i));
            String ccId = m.id();
            JsonObject location = obj(p, "location");
            account.add(o("id", ccId, "name", s(p, "name"), "address", location == null ? null : s(location, "address"),
                    "state", location == null ? null : s(location, "stateProvince"), "createdAt", Instant.now().getEpochSecond()));
            p.addProperty("refId", ccId);
            m.projectChanged(p);
            created++;
        }
        return ok("fromCompanyCam", o("updated", ccIds.size(), "created", created));
    }

    /** "{CompanyCam project id}/photos", 25 a page ("page" counts from 1; without it, all). */
    private Res companyCamPhotos(Req q) {
        if (!q.param.endsWith("/photos")) throw new Fail(404, "No such endpoint: " + q.path);
        String ccId = q.param.substring(0, q.param.length() - "/photos".length());
        if (companyCam(q).stream().noneMatch(p -> ccId.equals(s(p, "id")))) throw new Fail(404, "No CompanyCam project " + ccId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : m.companyCamPhotos.values()) {
            if (ccId.equals(s(p, "projectId"))) {
                JsonObject out = p.deepCopy();
                String url = m.base + "/files/" + s(p, "id");
                JsonArray urls = new JsonArray();
                urls.add(o("type", "original", "uri", url, "url", url));
                out.add("urls", urls);
                list.add(out);
            }
        }
        String page = q.q("page");
        if (page != null) {
            int from = Math.min(list.size(), (Integer.parseInt(page) - 1) * 25);
            list = list.subList(from, Math.min(list.size(), from + 25));
        }
        return ok("photos", arr(list));
    }

    private Res disconnect(Req q, String key) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject integration = obj(m.company(q.user), "connectedIntegration");
        if (integration != null) integration.remove(key);
        return ok();
    }

    // ---- NotesApi ----

    private JsonObject note(Req q, String id) {
        JsonObject n = m.notes.get(id);
        if (n == null || !cid(q).equals(s(n, "$company"))) throw new Fail(404, "Note not found");
        return n;
    }

    private Res createNote(Req q) {
        JsonObject b = body(q, "note");
        JsonObject project = m.project(q.user, s(b, "projectId"));
        JsonObject n = m.newNote(q.user, s(project, "_id"), s(b, "date"), s(b, "note"), strings(b, "punches"));
        return ok("notes", m.noteOut(n));
    }

    private Res projectNotes(Req q) {
        String pid = s(m.project(q.user, q.need("id")), "_id");
        Instant from = time(q.q("dateFrom"));
        Instant to = timeEnd(q.q("dateTo"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : m.notes.values()) {
            Instant date = time(s(n, "date"));
            if (pid.equals(s(n, "project")) && (date == null || Model.inRange(date, from, to))) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> String.valueOf(s(n, "date"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : list) out.add(m.noteOut(n));
        return ok("notes", out);
    }

    private Res editNote(Req q) {
        JsonObject n = note(q, q.need("id"));
        JsonObject b = body(q, "note");
        if (has(b, "note")) n.addProperty("note", s(b, "note"));
        if (has(b, "date")) n.addProperty("date", s(b, "date"));
        if (has(b, "punches")) n.add("punches", arr(strings(b, "punches")));
        n.addProperty("updatedAt", Model.now());
        return ok("notes", m.noteOut(n));
    }

    private Res noteOfPunch(Req q) {
        String punchId = q.need("punchId");
        for (JsonObject n : m.notes.values()) {
            if (cid(q).equals(s(n, "$company")) && strings(n, "punches").contains(punchId)) return ok("note", m.noteOut(n));
        }
        return ok("note", null);
    }

    private Res deleteNote(Req q) {
        JsonObject n = note(q, q.need("id"));
        if (!s(q.user, "_id").equals(s(n, "$user"))) need(q.user, "punchIn", "editAllClockTimes");
        m.notes.remove(s(n, "_id"));
        return Res.empty();
    }

    // ---- NotificationApi ----

    private Res locationReminder(Req q) {
        JsonObject project = m.project(q.user, s(q.json(), "projectId"));
        log("location reminder (" + q.path.substring(q.path.lastIndexOf('/') + 1) + ") for " + s(q.user, "name")
                + " at " + s(project, "name"));
        return Res.empty();
    }

    private Res notifications(Req q) {
        int limit = Integer.parseInt(q.q("limit") == null ? "20" : q.q("limit"));
        int offset = Integer.parseInt(q.q("offset") == null ? "0" : q.q("offset"));
        String category = q.q("category");
        List<JsonObject> mine = new ArrayList<>();
        boolean unread = false;
        for (JsonObject n : m.notifications.values()) {
            if (!s(q.user, "_id").equals(s(n, "user"))) continue;
            unread |= !b(n, "isRead");
            if (category == null || category.isEmpty() || category.equals(s(n, "category"))) mine.add(0, n);
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < mine.size() && i < offset + limit; i++) page.add(pub(mine.get(i)));
        return ok("notifications", page, "total", mine.size(), "hasUnreadNotifications", unread);
    }

    private Res readNotifications(Req q) {
        for (String id : strings(q.json(), "notificationIds")) {
            JsonObject n = m.notifications.get(id);
            if (n != null && s(q.user, "_id").equals(s(n, "user"))) n.addProperty("isRead", true);
        }
        return Res.empty();
    }

    // ---- PeltaTixApi ----

    private List<JsonObject> policies(Req q) {
        return m.policies.computeIfAbsent(cid(q), k -> m.defaultPolicies());
    }

    private JsonObject policy(Req q, String type) {
        for (JsonObject p : policies(q)) if (p.get("type").getAsString().equals(type)) return p;
        throw new Fail(404, "No time-off policy of type " + type);
    }

    private Res createPolicy(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject b = q.json();
        String title = s(b, "title");
        if (title == null || title.isBlank()) throw new Fail(400, "title is required");
        String type = s(b, "type") != null ? s(b, "type") : title.trim().toLowerCase().replaceAll("[^a-z0-9]+", "-");
        for (JsonObject p : policies(q)) if (type.equals(s(p, "type"))) throw new Fail(409, "Policy " + type + " exists");
        policies(q).add(o("title", title, "type", type, "isPaid", b(b, "isPaid"), "isUnpaid", b(b, "isUnpaid"),
                "isEnabled", !has(b, "isEnabled") || b(b, "isEnabled"), "isCustom", true));
        return ok("peltaTixSettings", arr(policies(q)));
    }

    private Res updatePolicy(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject b = q.json();
        JsonObject p = policy(q, s(b, "type"));
        for (String k : List.of("title", "isPaid", "isUnpaid", "isEnabled")) if (has(b, k)) p.add(k, b.get(k).deepCopy());
        return ok("peltaTixSettings", arr(policies(q)));
    }

    private Res deletePolicy(Req q) {
        need(q.user, "company", "manageCompanySettings");
        JsonObject p = policy(q, q.need("type"));
        if (!b(p, "isCustom")) throw new Fail(400, "Built-in policies can be turned off but not deleted");
        policies(q).remove(p);
        return ok("peltaTixSettings", arr(policies(q)));
    }

    private Res noPunchReasons(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject p : policies(q)) if (b(p, "isEnabled")) list.add(o("title", s(p, "title"), "type", s(p, "type")));
        return ok("enabledNoPunchReasons", list);
    }

    // ---- PhotosApi and stored files ----

    private String saveFile(byte[] data, String type) {
        String id = m.id();
        m.files.put(id, data);
        m.fileTypes.put(id, type == null ? "application/octet-stream" : type);
        return m.base + "/files/" + id;
    }

    private Res file(Req q) {
        byte[] data = m.files.get(q.param);
        if (data == null) throw new Fail(404, "No such file");
        return new Res(200, data, m.fileTypes.get(q.param));
    }

    private JsonObject newPhoto(Req q, String projectId, String url) {
        String now = Model.now();
        JsonObject p = o("_id", m.id(), "user", Model.legacyUser(q.user), "project", projectId, "company", cid(q),
                "date", Model.plainNow(), "url", url, "createdAt", now, "updatedAt", now, "isThirdPartyPhoto", false);
        m.photos.put(s(p, "_id"), p);
        return p;
    }

    /**
     * Multipart parts as name, filename, content type and bytes. The boundary is read from the
     * body's first line, since the app's ContentTypeInterceptor replaces the multipart Content-Type.
     */
    static List<Object[]> parts(byte[] body) {
        List<Object[]> out = new ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) return out;
        String boundary = "\r\n" + text.substring(0, lineEnd);
        int pos = lineEnd + 2;
        for (int i = 0; i < 1000 && pos < text.length(); i++) {
            int headersEnd = text.indexOf("\r\n\r\n", pos);
            int next = text.indexOf(boundary, pos);
            if (headersEnd < 0 || next < 0 || headersEnd > next) break;
            String headers = text.substring(pos, headersEnd);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String type = null;
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-type:")) type = h.substring(13).trim();
            }
            out.add(new Object[]{name, filename, type, text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)});
            pos = next + boundary.length() + 2;
        }
        return out;
    }

    private static String headerParam(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) at = headers.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 3;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private Res uploadPhotos(Req q) {
        String pid = s(m.project(q.user, q.need("id")), "_id");
        JsonArray created = new JsonArray();
        for (Object[] part : parts(q.body)) {
            byte[] bytes = (byte[]) part[3];
            if (part[1] != null && bytes.length > 0) created.add(pub(newPhoto(q, pid, saveFile(bytes, (String) part[2]))));
        }
        if (created.isEmpty()) throw new Fail(400, "No photo files in the request");
        return ok("photos", created);
    }

    private Res uploadBase64Photos(Req q) {
        JsonObject b = q.json();
        String pid = s(m.project(q.user, s(b, "projectId")), "_id");
        for (String photo : strings(b, "photos")) newPhoto(q, pid, saveFile(decodeImage(photo), "image/jpeg"));
        return ok();
    }

    private static byte[] decodeImage(String base64) {
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Photo is not Base64");
        }
    }

    private Res deletePhotos(Req q) {
        for (String id : strings(q.json(), "photoIdsToDelete")) {
            JsonObject p = m.photos.get(id);
            if (p != null && cid(q).equals(s(p, "company"))) m.photos.remove(id);
            JsonObject cc = m.companyCamPhotos.get(id); // a CompanyCam photo goes from the company's CompanyCam account
            if (cc != null && m.companyCamProjects.getOrDefault(cid(q), List.of()).stream().anyMatch(c -> s(c, "id").equals(s(cc, "projectId")))) {
                m.companyCamPhotos.remove(id);
            }
        }
        return Res.empty();
    }

    private Res projectPhotos(Req q) {
        String pid = s(m.project(q.user, q.need("id")), "_id");
        Instant from = time(q.q("dateFrom"));
        Instant to = timeEnd(q.q("dateTo"));
        JsonArray list = new JsonArray();
        for (JsonObject p : m.photos.values()) {
            if (pid.equals(s(p, "project")) && Model.inRange(time(s(p, "createdAt")), from, to)) list.add(pub(p));
        }
        return ok("photos", list);
    }

    // ---- ProjectApi ----

    private Res projects(Req q) {
        String requestTime = Model.now();
        List<JsonObject> list = new ArrayList<>();
        String after = q.q("updatedAfter");
        if (after != null) {
            Instant since = time(after);
            for (JsonObject p : m.projects.values()) {
                if (cid(q).equals(s(p, "$company")) && (since == null || time(s(p, "updatedAt")).isAfter(since))) list.add(p);
            }
        } else {
            List<String> statuses = new ArrayList<>();
            for (String s : q.qs("status")) for (String part : s.split(",")) if (!part.isBlank()) statuses.add(part.trim().toLowerCase());
            Instant from = time(q.q("startDate"));
            Instant to = timeEnd(q.q("endDate"));
            for (JsonObject p : m.projects.values()) {
                if (!cid(q).equals(s(p, "$company")) || b(p, "deleted")) continue;
                if (!statuses.isEmpty() && !statuses.stream().anyMatch(st -> matches(q, p, st))) continue;
                if ((from != null || to != null) && !activeIn(p, from, to)) continue;
                list.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : list) out.add(m.projectOut(p));
        return ok("projects", out, "requestTime", requestTime);
    }

    private boolean matches(Req q, JsonObject p, String status) {
        String own = s(p, "status");
        return switch (status) {
            case "current" -> ("added".equals(own) || "started".equals(own)) && !b(p, "isSupplier");
            case "assigned" -> strings(p, "$assigned").contains(s(q.user, "_id"));
            case "supplier" -> b(p, "isSupplier");
            default -> status.equals(own);
        };
    }

    private boolean activeIn(JsonObject p, Instant from, Instant to) {
        if (Model.inRange(time(s(p, "createdAt")), from, to)) return true;
        for (JsonObject punch : m.punches.values()) {
            if (s(p, "_id").equals(s(punch, "project")) && Model.inRange(Model.start(punch), from, to)) return true;
        }
        return false;
    }

    private Res lightProjects(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject p : m.projects.values()) {
            if (cid(q).equals(s(p, "$company")) && !b(p, "deleted")) {
                list.add(o("_id", s(p, "_id"), "name", s(p, "name"), "location", p.get("location"), "status", s(p, "status")));
            }
        }
        return ok("projects", list);
    }

    private Res nearbyProjects(Req q) {
        double lat = Double.parseDouble(q.need("latitude"));
        double lon = Double.parseDouble(q.need("longitude"));
        String excluded = q.q("excludedProjectId");
        List<Object[]> near = new ArrayList<>();
        for (JsonObject p : m.projects.values()) {
            if (!cid(q).equals(s(p, "$company")) || b(p, "deleted") || s(p, "_id").equals(excluded)) continue;
            if ("completed".equals(s(p, "status")) || "archived".equals(s(p, "status"))) continue;
            JsonObject loc = p.getAsJsonObject("location");
            double meters = distance(lat, lon, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
            if (meters <= 5000) near.add(new Object[]{meters, p});
        }
        near.sort(Comparator.comparingDouble(x -> (Double) x[0]));
        JsonArray list = new JsonArray();
        for (Object[] x : near) {
            JsonObject p = (JsonObject) x[1];
            list.add(o("_id", s(p, "_id"), "name", s(p, "name"), "location", p.get("location"),
                    "isHeadOffice", b(p, "isHeadOffice"), "isSupplier", b(p, "isSupplier")));
        }
        return ok("data", list);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void assign(Req q, JsonObject p, List<String> ids) {
        List<String> before = strings(p, "$assigned");
        List<String> valid = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = m.user(q.user, id);
            valid.add(id);
            if (!before.contains(id) && u != q.user) {
                m.notify(u, q.user, "assigned_to_project", "projects", "project",
                        "You were assigned to " + s(p, "name"), s(p, "_id"));
            }
        }
        p.add("$assigned", arr(valid));
    }

    private void checkHeadOffice(Req q, JsonObject p) {
        for (JsonObject other : m.projects.values()) {
            if (other != p && cid(q).equals(s(other, "$company")) && b(other, "isHeadOffice") && !b(other, "deleted")) {
                throw new Fail(409, "The company already has a head office");
            }
        }
    }

    private Res createProject(Req q) {
        need(q.user, "project", "createProject");
        JsonObject b = body(q, "project");
        String name = s(b, "name");
        if (name == null || name.isBlank()) throw new Fail(400, "Project name is required");
        String now = Model.now();
        JsonObject p = o("_id", m.id(), "name", name, "location", Model.location(b.get("location")), "status", "added",
                "startedDate", null, "completedDate", null, "archivedDate", null, "createdAt", now, "updatedAt", now,
                "isExpired", null, "deleted", false, "jobCode", s(b, "jobCode"), "budgetedHours", l(b, "budgetedHours"),
                "budgetedCost", l(b, "budgetedCost"), "refId", null, "isHeadOffice", b(b, "isHeadOffice"),
                "isSupplier", b(b, "isSupplier"), "isHeadOfficeStartDayClockInEnabled", b(b, "isHeadOfficeStartDayClockInEnabled"),
                "isHeadOfficeEndDayClockOutEnabled", b(b, "isHeadOfficeEndDayClockOutEnabled"),
                "isOnlyAssignedEmployeesClockIn", b(b, "isOnlyAssignedEmployeesClockIn"),
                "isAutoClockInDisabled", b(b, "isAutoClockInDisabled"), "$company", cid(q), "$assigned", new JsonArray());
        if (b(p, "isHeadOffice")) checkHeadOffice(q, p);
        assign(q, p, strings(b, "assignedEmployees"));
        m.projects.put(s(p, "_id"), p);
        Model.completeProgress(m.company(q.user), "companyProgressCheckList", "add_first_project");
        m.projectChanged(p);
        return ok("project", m.projectOut(p));
    }

    private Res updateProject(Req q) {
        need(q.user, "project", "editProject");
        JsonObject b = q.json();
        JsonObject p = m.project(q.user, s(b, "id"));
        String status = s(b, "status");
        if (status != null && !PROJECT_STATUSES.contains(status)) throw new Fail(400, "Unknown status " + status);
        if (b(b, "isHeadOffice") && !b(p, "isHeadOffice")) checkHeadOffice(q, p);
        for (String k : List.of("name", "jobCode", "budgetedHours", "budgetedCost", "isHeadOffice", "isSupplier",
                "isHeadOfficeStartDayClockInEnabled", "isHeadOfficeEndDayClockOutEnabled",
                "isOnlyAssignedEmployeesClockIn", "isAutoClockInDisabled")) {
            if (has(b, k)) p.add(k, b.get(k).deepCopy());
        }
        if (has(b, "location")) p.add("location", Model.location(b.get("location")));
        if (has(b, "assignedEmployees")) assign(q, p, strings(b, "assignedEmployees"));
        if (status != null && !status.equals(s(p, "status"))) {
            p.addProperty("status", status);
            String dateKey = switch (status) {
                case "started" -> "startedDate";
                case "completed" -> "completedDate";
                case "archived" -> "archivedDate";
                default -> null;
            };
            if (dateKey != null) p.addProperty(dateKey, Model.now());
        }
        m.projectChanged(p);
        return ok("project", m.projectOut(p));
    }

    private Res deleteProject(Req q) {
        need(q.user, "project", "deleteProject");
        JsonObject p = m.project(q.user, q.need("id"));
        p.addProperty("deleted", true);
        Instant now = Instant.now();
        for (JsonObject punch : m.punches.values()) {
            if (s(p, "_id").equals(s(punch, "project")) && Model.end(punch) == null) {
                Model.closePunch(punch, now, null, null, q.user, false);
                punch.addProperty("isServerClockOut", true);
                m.emit(cid(q), "punch_updates", "punchId", s(punch, "_id"));
            }
        }
        m.projectChanged(p);
        return ok();
    }

    private Res exportProject(Req q) {
        JsonObject p = m.project(q.user, q.param);
        JsonObject range = obj(obj(q.json(), "filter"), "date");
        Instant from = range == null ? null : time(s(range, "from"));
        Instant to = range == null ? null : timeEnd(s(range, "to"));
        StringBuilder csv = new StringBuilder("employee,project,clocked in (UTC),clocked out (UTC),hours\n");
        for (JsonObject punch : m.punches.values()) {
            if (s(p, "_id").equals(s(punch, "project")) && Model.inRange(Model.start(punch), from, to)) csvRow(csv, punch);
        }
        return data(o("link", saveFile(csv.toString().getBytes(StandardCharsets.UTF_8), "text/csv")));
    }

    private void csvRow(StringBuilder csv, JsonObject punch) {
        JsonObject u = m.users.get(s(punch, "user"));
        JsonObject p = m.projects.get(s(punch, "project"));
        csv.append('"').append(s(u, "name")).append("\",\"").append(s(p, "name")).append("\",")
                .append(s(punch, "clockedInAtUtc")).append(',').append(String.valueOf(s(punch, "clockedOutAtUtc")))
                .append(',').append(String.format("%.2f", Model.seconds(punch, Instant.now()) / 3600.0)).append('\n');
    }

    // ---- PunchApi ----

    private JsonObject punchUser(Req q, String id, boolean adding) {
        JsonObject u = m.user(q.user, id);
        if (u != q.user) need(q.user, "punchIn", "clockInOutEmployees");
        else if (adding) need(q.user, "punchIn", "addClockInOut");
        if (b(u, "deleted")) throw new Fail(400, s(u, "name") + " is deleted");
        return u;
    }

    private void checkAssigned(JsonObject project, JsonObject u) {
        if (b(project, "isOnlyAssignedEmployeesClockIn") && !strings(project, "$assigned").contains(s(u, "_id"))) {
            throw new Fail(403, s(u, "name") + " is not assigned to " + s(project, "name"));
        }
    }

    private String noteFor(Req q, JsonObject project, String text, Instant at, List<JsonObject> made) {
        if (text == null || text.isBlank() || made.isEmpty()) return null;
        List<String> ids = new ArrayList<>();
        for (JsonObject p : made) ids.add(s(p, "_id"));
        return s(m.newNote(q.user, s(project, "_id"), iso(at), text, ids), "_id");
    }

    private void punchesChanged(Req q, Set<String> projectIds, List<JsonObject> changed) {
        for (String pid : projectIds) if (m.projects.containsKey(pid)) m.projectChanged(m.projects.get(pid));
        for (JsonObject p : changed) m.emit(cid(q), "punch_updates", "punchId", s(p, "_id"));
    }

    private JsonArray out(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(m.punchOut(p));
        return a;
    }

    private Res clockIn(Req q, boolean auto) {
        JsonObject b = body(q, "punch");
        JsonObject project = m.project(q.user, s(b, "projectId"));
        Instant at = time(s(b, "clockedInAt"));
        if (at == null) at = Instant.now();
        auto |= b(b, "isAuto");
        List<JsonObject> made = new ArrayList<>();
        Set<String> touched = new HashSet<>(Set.of(s(project, "_id")));
        for (JsonElement e : b.getAsJsonArray("users")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject u = punchUser(q, s(entry, "id"), false);
            checkAssigned(project, u);
            JsonObject active = m.activePunch(s(u, "_id"));
            if (active != null && s(project, "_id").equals(s(active, "project"))) {
                made.add(active); // already clocked in here
                continue;
            }
            try {
                overlapCheck(q, u, at, null, active == null ? null : s(active, "_id"));
            } catch (Fail conflict) {
                // A refused clock-in answers as a clock response (ClockResponse) with no punch made.
                conflict.extra.add("punch", JsonNull.INSTANCE);
                conflict.extra.add("noteId", JsonNull.INSTANCE);
                throw conflict;
            }
            String type = Model.clockType(entry, "clockInType");
            if (type == null && auto) type = "auto";
            JsonObject punch = m.newPunch(u, project, at, b.get("location"), type, q.user, auto);
            if (active != null) {
                Model.closePunch(active, at, b.get("location"), type, q.user, auto);
                JsonObject previous = m.projects.get(s(active, "project"));
                punch.add("previousProject", o("_id", s(previous, "_id"), "name", s(previous, "name")));
                touched.add(s(previous, "_id"));
            }
            made.add(punch);
            if (u != q.user) m.notify(u, q.user, "clocked_in_multiple", "you", "clock",
                    s(q.user, "name") + " clocked you in at " + s(project, "name"), s(project, "_id"), s(punch, "_id"));
        }
        if (made.isEmpty()) throw new Fail(400, "No users to clock in");
        String noteId = noteFor(q, project, s(b, "note"), at, made);
        punchesChanged(q, touched, made);
        return ok("punch", out(made), "noteId", noteId, "overlappedPunches", new JsonArray());
    }

    private Res clockOut(Req q, boolean auto) {
        JsonObject b = body(q, "punch");
        Instant at = time(s(b, "clockedOutAt"));
        if (at == null) at = Instant.now();
        auto |= b(b, "isAutoOut");
        List<JsonObject> closed = new ArrayList<>();
        Set<String> touched = new HashSet<>();
        for (JsonElement e : b.getAsJsonArray("users")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject u = punchUser(q, s(entry, "id"), false);
            JsonObject active = m.activePunch(s(u, "_id"));
            if (active == null) continue;
            String type = Model.clockType(entry, "clockOutType");
            if (type == null && auto) type = "auto";
            Model.closePunch(active, at, b.get("location"), type, q.user, auto);
            closed.add(active);
            touched.add(s(active, "project"));
            if (u != q.user) m.notify(u, q.user, "clocked_out_multiple", "you", "clock",
                    s(q.user, "name") + " clocked you out", s(active, "project"), s(active, "_id"));
        }
        if (closed.isEmpty()) throw new Fail(404, "No active punch to clock out");
        JsonObject project = m.projects.get(has(b, "projectId") && m.projects.containsKey(s(b, "projectId"))
                ? s(b, "projectId") : s(closed.get(0), "project"));
        String noteId = noteFor(q, project, s(b, "note"), at, closed);
        punchesChanged(q, touched, closed);
        return ok("punch", out(closed), "noteId", noteId, "overlappedPunches", new JsonArray());
    }

    /** Overlapping punches of the user, refused unless the company allows overlaps. */
    private List<JsonObject> overlapCheck(Req q, JsonObject u, Instant in, Instant out, String exceptId) {
        List<JsonObject> overlaps = m.overlaps(s(u, "_id"), in, out, exceptId);
        boolean allowed = b(obj(m.company(q.user), "featuresSettings"), "isProjectsOverlapAllowed");
        if (!overlaps.isEmpty() && !allowed) {
            // The conflict lists the punches in the way, as the app reads them from the error body.
            JsonArray overlapped = new JsonArray();
            for (JsonObject x : overlaps) overlapped.add(m.overlapOut(x));
            throw new Fail(409, "The time overlaps " + overlaps.size() + " other punch(es) of " + s(u, "name"),
                    o("overlappedPunches", overlapped));
        }
        return overlaps;
    }

    private Res manualPunch(Req q) {
        JsonObject b = body(q, "punch");
        JsonObject project = m.project(q.user, s(b, "projectId"));
        JsonObject date = obj(b, "punchDate");
        Instant in = time(s(date, "clockedInAt"));
        Instant outAt = time(s(date, "clockedOutAt"));
        if (in == null || outAt == null || !outAt.isAfter(in)) throw new Fail(400, "punchDate needs clockedInAt before clockedOutAt");
        List<JsonObject> made = new ArrayList<>();
        JsonArray overlapped = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("users")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject u = punchUser(q, s(entry, "id"), true);
            checkAssigned(project, u);
            List<JsonObject> overlaps = overlapCheck(q, u, in, outAt, null);
            for (JsonObject x : overlaps) overlapped.add(m.overlapOut(x));
            JsonObject punch = m.newPunch(u, project, in, b.get("location"), Model.clockType(entry, "clockInType"), q.user, false);
            Model.closePunch(punch, outAt, b.get("location"), Model.clockType(entry, "clockOutType"), q.user, false);
            punch.addProperty("isAdded", true);
            punch.add("addedBy", Model.minimalUser(q.user));
            punch.addProperty("isOverlapped", !overlaps.isEmpty());
            made.add(punch);
        }
        String text = has(q.json(), "note") ? s(q.json(), "note") : s(b, "note");
        String noteId = noteFor(q, project, text, in, made);
        punchesChanged(q, Set.of(s(project, "_id")), made);
        return ok("punch", out(made), "noteId", noteId, "overlappedPunches", overlapped);
    }

    private Res activePunch(Req q) {
        JsonObject u = m.user(q.user, q.q("id"));
        JsonObject active = m.activePunch(s(u, "_id"));
        return ok("punches", active == null ? null : m.punchOut(active));
    }

    private Res projectPunches(Req q) {
        String pid = q.q("id");
        if (pid != null) m.project(q.user, pid);
        Instant from = time(q.q("dateFrom"));
        Instant to = timeEnd(q.q("dateTo"));
        List<JsonObject> list = new ArrayList<>();
        double total = 0;
        Instant now = Instant.now();
        for (JsonObject p : m.punches.values()) {
            if (cid(q).equals(s(p, "company")) && (pid == null || pid.equals(s(p, "project")))
                    && Model.inRange(Model.start(p), from, to)) {
                list.add(p);
                total += Model.seconds(p, now);
            }
        }
        list.sort(Comparator.comparing(Model::start).reversed());
        int page = Math.max(1, q.q("page") == null ? 1 : Integer.parseInt(q.q("page")));
        int pages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<JsonObject> slice = list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE));
        JsonArray travel = new JsonArray();
        for (JsonObject u : m.companyUsers(cid(q), true)) {
            for (JsonObject t : m.travelTimes(u, from, to)) {
                if (pid == null || pid.equals(s(obj(t, "prevPunchProjObj"), "_id")) || pid.equals(s(obj(t, "currPunchProjObj"), "_id"))) {
                    travel.add(t);
                }
            }
        }
        return ok("totalCount", list.size(), "totalPage", pages, "page", page, "pageSize", PAGE_SIZE, "order", "desc",
                "hasNext", page < pages, "punches", out(slice), "travelTime", travel, "total", total);
    }

    private Res companyActivePunches(Req q) {
        boolean all = Model.can(q.user, "punchIn", "viewEmployeesClockedIn");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : m.punches.values()) {
            if (cid(q).equals(s(p, "company")) && Model.end(p) == null && (all || s(q.user, "_id").equals(s(p, "user")))) list.add(p);
        }
        return data(o("punches", out(list)));
    }

    private Res punchHours(Req q) {
        JsonObject u = m.user(q.user, q.need("id"));
        long[] h = m.hours(u, time(q.need("dateFrom")), timeEnd(q.need("dateTo")));
        return ok("working_hours", h[0], "travel_duration", h[1], "unpaid_hours", h[2], "total_amount_paid", h[3],
                "scheduled_hours", h[4]);
    }

    private Res notePunches(Req q) {
        JsonObject n = note(q, q.need("noteId"));
        List<JsonObject> list = new ArrayList<>();
        double total = 0;
        for (String id : strings(n, "punches")) {
            JsonObject p = m.punches.get(id);
            if (p != null) {
                list.add(p);
                total += Model.seconds(p, Instant.now());
            }
        }
        return ok("totalCount", list.size(), "totalPage", 1, "page", 1, "pageSize", Math.max(1, list.size()),
                "order", "desc", "hasNext", false, "punches", out(list), "travelTime", new JsonArray(), "total", total);
    }

    private void checkEdit(Req q, JsonObject punch) {
        if (s(q.user, "_id").equals(s(punch, "user"))) need(q.user, "punchIn", "editOwnClockTimes");
        else need(q.user, "punchIn", "editAllClockTimes");
    }

    private Res deletePunch(Req q) {
        JsonObject p = m.punch(q.user, q.need("id"));
        checkEdit(q, p);
        m.punches.remove(s(p, "_id"));
        punchesChanged(q, Set.of(s(p, "project")), List.of(p));
        return ok("message", "Punch deleted");
    }

    private Res editPunchTime(Req q) {
        JsonObject b = q.json();
        JsonObject p = m.punch(q.user, s(b, "id"));
        checkEdit(q, p);
        JsonObject date = obj(b, "date");
        Instant in = time(s(date, "dateFrom"));
        Instant outAt = time(s(date, "dateTo"));
        Instant newIn = in == null ? Model.start(p) : in;
        Instant newOut = outAt == null ? Model.end(p) : outAt;
        if (newOut != null && !newOut.isAfter(newIn)) throw new Fail(400, "Clock-out must be after clock-in");
        JsonObject u = m.users.get(s(p, "user"));
        List<JsonObject> overlaps = overlapCheck(q, u, newIn, newOut, s(p, "_id"));
        Set<String> touched = new HashSet<>(Set.of(s(p, "project")));
        if (in != null && !in.equals(Model.start(p))) {
            p.addProperty("clockedInAtOutdated", s(p, "clockedInAt"));
            p.addProperty("clockedInAt", iso(in));
            p.addProperty("clockedInAtUtc", iso(in));
            p.addProperty("isEdited", true);
            p.add("editedBy", Model.minimalUser(q.user));
        }
        if (outAt != null && !outAt.equals(Model.end(p))) {
            p.addProperty("clockedOutAtOutdated", s(p, "clockedOutAt"));
            p.addProperty("clockedOutAt", iso(outAt));
            p.addProperty("clockedOutAtUtc", iso(outAt));
            p.addProperty("isEditedOut", true);
            p.add("editedOutBy", Model.minimalUser(q.user));
        }
        String pid = s(b, "projectId");
        if (pid != null && !pid.equals(s(p, "project"))) {
            p.addProperty("project", s(m.project(q.user, pid), "_id"));
            touched.add(pid);
        }
        p.addProperty("isOverlapped", !overlaps.isEmpty());
        p.addProperty("updatedAt", Model.now());
        JsonArray overlapped = new JsonArray();
        for (JsonObject x : overlaps) overlapped.add(m.overlapOut(x));
        punchesChanged(q, touched, List.of(p));
        return ok("punch", m.punchOut(p), "overlappedPunches", overlapped);
    }

    /** Punches made offline and sent later, each user with its own times. */
    private Res instantPunch(Req q) {
        JsonObject b = body(q, "punch");
        JsonObject project = m.project(q.user, s(b, "projectId"));
        List<JsonObject> made = new ArrayList<>();
        Set<String> touched = new HashSet<>(Set.of(s(project, "_id")));
        Instant first = null;
        for (JsonElement e : b.getAsJsonArray("users")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject u = punchUser(q, s(entry, "id"), false);
            JsonObject date = obj(entry, "punchDate");
            Instant in = time(s(date, "clockedInAt"));
            Instant outAt = time(s(date, "clockedOutAt"));
            if (in == null) throw new Fail(400, "punchDate.clockedInAt is required");
            if (first == null) first = in;
            JsonObject active = m.activePunch(s(u, "_id"));
            if (outAt == null && active != null) {
                Model.closePunch(active, in, b.get("clockedInLocation"), Model.clockType(entry, "clockInType"), q.user, false);
                touched.add(s(active, "project"));
            }
            boolean overlapping = !m.overlaps(s(u, "_id"), in, outAt, null).isEmpty();
            JsonObject punch = m.newPunch(u, project, in, b.get("clockedInLocation"), Model.clockType(entry, "clockInType"),
                    q.user, b(entry, "isAuto"));
            if (outAt != null) {
                Model.closePunch(punch, outAt, b.get("clockedOutLocation"), Model.clockType(entry, "clockOutType"), q.user,
                        b(entry, "isAutoOut"));
            }
            punch.addProperty("isOverlapped", overlapping);
            made.add(punch);
        }
        String noteId = noteFor(q, project, s(b, "note"), first, made);
        punchesChanged(q, touched, made);
        return ok("punch", out(made), "noteId", noteId);
    }

    // ---- SubscriptionApi ----

    private Res startTrial(Req q) {
        if (!Backend.isPaid()) throw new Fail(402, "The backend stand-in grants no free trial");
        // The paid company's trial starts now (its subscription then reads trialing).
        m.company(q.user).addProperty("$trialStart", Model.now());
        return Res.empty();
    }

    private Res subscription(Req q) {
        if (!Backend.isPaid()) throw new Fail(402, "No subscription");
        return Res.json(o("subscription", m.subscription(m.company(q.user))));
    }

    // ---- TaskApi ----

    private JsonObject task(Req q) {
        JsonObject t = m.tasks.get(q.need("id"));
        if (t == null || !cid(q).equals(s(t, "$company"))) throw new Fail(404, "Task not found");
        return t;
    }

    private Res createTask(Req q) {
        JsonObject b = q.json();
        JsonObject project = m.project(q.user, s(b, "projectId"));
        String description = s(b, "description");
        if (description == null || description.isBlank()) throw new Fail(400, "description is required");
        JsonObject t = o("_id", m.id(), "user", Model.legacyUser(q.user), "completedBy", null, "project", s(project, "_id"),
                "date", Model.plainNow(), "description", description, "status", "incomplete", "createdAt", Model.now(),
                "updatedAt", Model.plainNow(), "$company", cid(q));
        m.tasks.put(s(t, "_id"), t);
        return ok("task", pub(t));
    }

    private Res projectTasks(Req q) {
        String pid = s(m.project(q.user, q.need("id")), "_id");
        Instant from = time(q.q("dateFrom"));
        Instant to = timeEnd(q.q("dateTo"));
        JsonArray list = new JsonArray();
        for (JsonObject t : m.tasks.values()) {
            if (pid.equals(s(t, "project")) && Model.inRange(time(s(t, "createdAt")), from, to)) list.add(pub(t));
        }
        return ok("tasks", list);
    }

    private Res updateTask(Req q) {
        JsonObject t = task(q);
        JsonObject b = q.json();
        if (has(b, "description")) t.addProperty("description", s(b, "description"));
        String status = s(b, "status");
        if (status != null) {
            if (!Set.of("completed", "incomplete").contains(status)) throw new Fail(400, "Unknown task status " + status);
            t.addProperty("status", status);
            t.add("completedBy", status.equals("completed") ? Model.minimalUser(q.user) : JsonNull.INSTANCE);
        }
        t.addProperty("updatedAt", Model.plainNow());
        return ok("task", pub(t));
    }

    private Res deleteTask(Req q) {
        m.tasks.remove(s(task(q), "_id"));
        return Res.empty();
    }

    // ---- UnpaidBreakApi ----

    private JsonObject unpaidBreak(Req q) {
        JsonObject br = m.breaks.get(q.need("id"));
        if (br == null || b(br, "$deleted")) throw new Fail(404, "Unpaid break not found");
        JsonObject owner = m.user(q.user, s(br, "userId"));
        if (owner != q.user) need(q.user, "company", "manageUnpaidBreaks");
        return br;
    }

    private Res deleteBreak(Req q) {
        JsonObject br = unpaidBreak(q);
        need(q.user, "workLog", "deleteUnpaidBreak");
        br.addProperty("$deleted", true);
        return Res.empty();
    }

    private Res updateBreak(Req q) {
        JsonObject br = unpaidBreak(q);
        if (!has(q.json(), "duration")) throw new Fail(400, "duration is required");
        br.addProperty("unpaidBreakSec", Math.max(0, l(q.json(), "duration")));
        return Res.empty();
    }

    // ---- UserApi ----

    private Res userProgress(Req q) {
        updateProgress(q.user, "progressCheckList", q.json(), "progressCheckList");
        return data(o("progressCheckList", q.user.get("progressCheckList").deepCopy()));
    }

    private void sendInvite(JsonObject u, JsonObject company) {
        log("invitation for " + s(u, "name") + " (" + s(u, "phone") + "): company code " + s(company, "$code")
                + ", " + s(company, "invitationLink"));
    }

    private Res inviteUser(Req q) {
        need(q.user, "employee", "addEmployee");
        JsonObject u = m.user(q.user, q.need("id"));
        if (s(u, "phone").isEmpty()) throw new Fail(400, s(u, "name") + " has no phone number");
        if ("non_app_user".equals(s(u, "status"))) u.addProperty("status", "invited");
        sendInvite(u, m.company(q.user));
        return Res.empty();
    }

    private String freePhone(String raw) {
        String phone = m.phone(raw);
        if (!phone.isEmpty() && m.userByPhone(phone) != null) throw new Fail(409, "Phone " + phone + " is already in use");
        return phone;
    }

    private static String role(String role, String fallback) {
        if (role == null) return fallback;
        if (!ROLES.contains(role) || role.equals("owner")) throw new Fail(400, "Role " + role + " can't be given");
        return role;
    }

    /** A new employee: invited when there is a phone, else a non-app user. */
    private JsonObject addEmployee(Req q, String name, String phone, String role, Integer price) {
        JsonObject company = m.company(q.user);
        boolean invited = !phone.isEmpty();
        JsonObject u = m.newUser(company, name, phone, invited ? role(role, "labourer") : "nonAppUser",
                invited ? "invited" : "non_app_user", false);
        if (price != null) u.addProperty("hourlyPrice", price);
        Model.completeProgress(company, "companyProgressCheckList", "invite_employee");
        if (invited) sendInvite(u, company);
        return u;
    }

    private Res inviteManually(Req q) {
        need(q.user, "employee", "addEmployee");
        JsonObject b = q.json();
        String name = ((s(b, "firstName") == null ? "" : s(b, "firstName")) + " "
                + (s(b, "lastName") == null ? "" : s(b, "lastName"))).trim();
        String phone = freePhone(s(b, "phone"));
        if (phone.isEmpty()) throw new Fail(400, "phone is required");
        addEmployee(q, name, phone, s(b, "role"), null);
        return Res.empty();
    }

    private Res registerUser(Req q) {
        need(q.user, "employee", "createEmployee");
        String name = null;
        String phone = null;
        Integer price = null;
        byte[] photo = null;
        String photoType = null;
        for (Object[] part : parts(q.body)) {
            String value = new String((byte[]) part[3], StandardCharsets.UTF_8);
            if ("name".equals(part[0])) name = value;
            else if ("phone".equals(part[0])) phone = value;
            else if ("hourlyPrice".equals(part[0])) price = value.isBlank() ? null : Integer.valueOf(value.trim());
            else if (part[1] != null && ((byte[]) part[3]).length > 0) {
                photo = (byte[]) part[3];
                photoType = (String) part[2];
            }
        }
        if (name == null || name.isBlank()) throw new Fail(400, "name is required");
        JsonObject u = addEmployee(q, name, freePhone(phone), null, price);
        if (photo != null) u.addProperty("photoURL", saveFile(photo, photoType));
        return ok("user", m.userOut(u));
    }

    private Res registerUsers(Req q) {
        need(q.user, "employee", "createEmployee");
        JsonArray made = new JsonArray();
        for (JsonElement e : q.json().getAsJsonArray("userList")) {
            JsonObject entry = e.getAsJsonObject();
            String phone = m.phone(s(entry, "phone"));
            JsonObject existing = phone.isEmpty() ? null : m.userByPhone(phone);
            if (existing != null) {
                if (cid(q).equals(s(existing, "company"))) made.add(m.userOut(existing));
                continue;
            }
            String name = s(entry, "name") == null ? phone : s(entry, "name");
            made.add(m.userOut(addEmployee(q, name, phone, null, has(entry, "hourlyPrice") ? (int) l(entry, "hourlyPrice") : null)));
        }
        return ok("users", made);
    }

    private Res registerInvited(Req q) {
        JsonObject b = q.json();
        JsonObject company = null;
        String code = s(b, "companyCode");
        for (JsonObject c : m.companies.values()) {
            if (code != null && (code.equals(s(c, "$code")) || code.equals(s(c, "_id")))) company = c;
        }
        if (company == null) throw new Fail(404, "No company with this code");
        String phone = m.phone(s(b, "phone"));
        checkCode(phone, s(b, "otp"));
        JsonObject u = m.userByPhone(phone);
        if (u != null && !s(company, "_id").equals(s(u, "company"))) throw new Fail(409, "This phone belongs to another company");
        if (u == null) {
            u = m.newUser(company, s(b, "name"), phone, "labourer", "active", true);
        } else {
            u.addProperty("status", "active");
            u.addProperty("employeeInApp", true);
            if (s(b, "name") != null && !s(b, "name").isBlank()) u.addProperty("name", s(b, "name"));
        }
        u.addProperty("$deviceId", s(b, "deviceId"));
        u.addProperty("$notificationToken", s(b, "notificationToken"));
        String token = m.issueToken(u);
        return withCookie(ok("user", m.userOut(u), "token", token), token);
    }

    private Res deleteUser(Req q) {
        JsonObject u = m.user(q.user, q.need("id"));
        if (u != q.user) need(q.user, "employee", "deleteEmployee");
        if ("owner".equals(s(u, "role"))) throw new Fail(400, "The owner can't be deleted; delete the company instead");
        JsonObject active = m.activePunch(s(u, "_id"));
        if (active != null) {
            Model.closePunch(active, Instant.now(), null, null, q.user, false);
            active.addProperty("isServerClockOut", true);
            punchesChanged(q, Set.of(s(active, "project")), List.of(active));
        }
        u.addProperty("deleted", true);
        u.addProperty("updatedAt", Model.now());
        m.tokens.values().removeIf(s(u, "_id")::equals);
        return Res.empty();
    }

    private Res leaderboard(Req q) {
        Instant from = time(q.need("dateFrom"));
        Instant to = timeEnd(q.need("dateTo"));
        List<JsonObject> list = new ArrayList<>();
        LocalDate lastDay = Model.day(to.isAfter(Instant.now()) ? Instant.now() : to);
        for (JsonObject u : m.companyUsers(cid(q), false)) {
            long total = 0;
            Set<LocalDate> days = new HashSet<>();
            for (JsonObject p : m.userPunches(s(u, "_id"), from, to)) {
                total += Model.seconds(p, Instant.now());
                days.add(Model.day(Model.start(p)));
            }
            int streak = 0;
            while (streak < 366 && days.contains(lastDay.minusDays(streak))) streak++;
            list.add(o("_id", s(u, "_id"), "name", s(u, "name"), "photoURL", s(u, "photoURL"), "status", s(u, "status"),
                    "role", s(u, "role"), "streak", streak, "totalSeconds", total));
        }
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "totalSeconds")).reversed());
        return ok("data", o("users", arr(list)));
    }

    private Res allUsers(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject u : m.companyUsers(cid(q), "true".equals(q.q("includeDeleted")))) list.add(m.userOut(u));
        return ok("users", list);
    }

    private JsonObject editable(Req q, String id) {
        JsonObject u = m.user(q.user, id);
        if (u != q.user) need(q.user, "employee", "editEmployee");
        return u;
    }

    private Res updateUser(Req q) {
        JsonObject b = q.json();
        JsonObject u = editable(q, s(b, "userId"));
        if (has(b, "fullName")) u.addProperty("name", s(b, "fullName"));
        if (has(b, "phoneNumber")) {
            String phone = m.phone(s(b, "phoneNumber"));
            JsonObject other = m.userByPhone(phone);
            if (other != null && other != u) throw new Fail(409, "Phone " + phone + " is already in use");
            u.addProperty("phone", phone);
        }
        String role = s(b, "role");
        if (role != null && !role.equals(s(u, "role"))) {
            if ("owner".equals(s(u, "role"))) throw new Fail(400, "The owner's role can't be changed");
            u.addProperty("role", role(role, null));
            u.add("permissions", Model.permissions(role));
            if (u != q.user) m.notify(u, q.user, "role_change", "you", "user", "Your role is now " + role, null);
        }
        if (has(b, "permissions") && b.get("permissions").isJsonObject()) {
            JsonObject permissions = u.getAsJsonObject("permissions");
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("permissions").entrySet()) {
                if (permissions.has(e.getKey()) && e.getValue().isJsonObject()) permissions.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (has(b, "hourlyPrice")) u.addProperty("hourlyPrice", l(b, "hourlyPrice"));
        JsonObject emergency = u.getAsJsonObject("emergency");
        if (has(b, "emergencyName")) emergency.addProperty("name", s(b, "emergencyName"));
        if (has(b, "emergencyPhoneNumber")) emergency.addProperty("phone", s(b, "emergencyPhoneNumber"));
        JsonObject ws = u.getAsJsonObject("workingSettings");
        if (has(b, "workingDays")) ws.add("workingDays", b.get("workingDays").deepCopy());
        if (has(b, "clockInTime")) ws.getAsJsonObject("workingHours").addProperty("start", s(b, "clockInTime"));
        if (has(b, "clockOutTime")) ws.getAsJsonObject("workingHours").addProperty("end", s(b, "clockOutTime"));
        for (String k : List.of("isPolicyNotified", "isAutoClockInEnabled", "isPushNotificationsEnabled",
                "isLocationPermissionEnabled", "isPhysicalActivityEnabled", "isBatteryOptimizationEnabled",
                "isPreciseLocationEnabled", "isAlwaysAllowLocationEnabled", "isForRetargeting")) {
            if (has(b, k)) u.addProperty(k, b(b, k));
        }
        // A trial restart (the new-trial screen); kept off the user JSON, which the app's User does not read.
        if (has(b, "hasUnlimitedTrial")) u.addProperty("$hasUnlimitedTrial", b(b, "hasUnlimitedTrial"));
        String type = s(b, "punchInType");
        if (type != null && Model.CLOCK_TYPES.contains(type) && !type.equals(s(u, "punchInType"))) {
            u.addProperty("punchInType", type);
            if (u != q.user) m.notify(u, q.user, "clock_in_method_changed", "you", "clock", "Your clock-in method was changed", null);
        }
        u.addProperty("updatedAt", Model.now());
        return data(o("user", m.userOut(u)));
    }

    private Res updateWorkSettings(Req q) {
        JsonObject b = q.json();
        JsonObject u = editable(q, s(b, "userId"));
        JsonObject ws = u.getAsJsonObject("workingSettings");
        if (has(b, "workingHours")) {
            JsonObject hours = ws.getAsJsonObject("workingHours");
            merge(hours, b.getAsJsonObject("workingHours"), "start", "end");
        }
        if (has(b, "workingDays")) ws.add("workingDays", b.get("workingDays").deepCopy());
        for (String k : List.of("earlyBirdMode", "afterHoursMode", "travelTime")) if (has(b, k)) ws.addProperty(k, b(b, k));
        if (has(b, "unpaidBreak")) merge(ws.getAsJsonObject("unpaidBreak"), b.getAsJsonObject("unpaidBreak"), "value", "isEnabled");
        if (u != q.user) {
            m.notify(u, q.user, "working_settings_updated", "you", "clock", "Your working settings were updated", null);
        }
        u.addProperty("updatedAt", Model.now());
        return Res.json(o("user", m.userOut(u)));
    }

    private Res resetWorkSettings(Req q) {
        JsonObject u = editable(q, s(q.json(), "userId"));
        u.add("workingSettings", Model.workSettings(m.company(q.user)));
        u.addProperty("updatedAt", Model.now());
        return Res.json(o("user", m.userOut(u)));
    }

    private Res updatePhone(Req q) {
        JsonObject b = q.json();
        String phone = freePhone(s(b, "phone"));
        checkCode(phone, s(b, "password"));
        q.user.addProperty("phone", phone);
        q.user.addProperty("updatedAt", Model.now());
        return ok("user", m.userOut(q.user));
    }

    /** Gives a non-app user a phone; when that phone is another user's, moves the records there. */
    private Res mergeUser(Req q) {
        need(q.user, "employee", "editEmployee");
        JsonObject b = q.json();
        JsonObject u = m.user(q.user, s(b, "id"));
        String phone = m.phone(s(b, "phone"));
        if (phone.isEmpty()) throw new Fail(400, "phone is required");
        JsonObject other = m.userByPhone(phone);
        if (other != null && other != u) {
            if (!cid(q).equals(s(other, "company"))) throw new Fail(409, "This phone belongs to another company");
            String from = s(u, "_id");
            String to = s(other, "_id");
            for (JsonObject p : m.punches.values()) if (from.equals(s(p, "user"))) p.addProperty("user", to);
            for (JsonObject n : m.notes.values()) if (from.equals(s(n, "$user"))) n.addProperty("$user", to);
            u.addProperty("deleted", true);
            return ok("user", m.userOut(other));
        }
        u.addProperty("phone", phone);
        if (has(b, "name")) u.addProperty("name", s(b, "name"));
        if ("non_app_user".equals(s(u, "status"))) u.addProperty("status", "invited");
        String role = s(b, "role");
        String newRole = role == null || role.equals("nonAppUser") || role.equals("invited") ? "labourer" : role(role, "labourer");
        u.addProperty("role", newRole);
        u.add("permissions", Model.permissions(newRole));
        u.addProperty("updatedAt", Model.now());
        sendInvite(u, m.company(q.user));
        return ok("user", m.userOut(u));
    }

    private Res userPhoto(Req q) {
        JsonObject b = q.json();
        JsonObject u = editable(q, s(b, "userId"));
        if (s(b, "photo") == null) throw new Fail(400, "photo is required");
        u.addProperty("photoURL", saveFile(decodeImage(s(b, "photo")), "image/jpeg"));
        u.addProperty("updatedAt", Model.now());
        return ok("user", m.userOut(u));
    }

    // ---- WorkLogApi ----

    private JsonObject workLogUser(Req q, String id) {
        JsonObject u = m.user(q.user, id);
        if (u != q.user) need(q.user, "workLog", "viewAllWorklog");
        return u;
    }

    private Res workLog(Req q) {
        JsonObject u = workLogUser(q, q.need("id"));
        List<Instant[]> periods = m.payPeriods(m.company(q.user));
        Instant to = timeEnd(q.q("dateTo"));
        if (to == null) to = Instant.now();
        Instant from = time(q.q("dateFrom"));
        if (from == null) from = periods.isEmpty() ? to.minus(Duration.ofDays(30)) : periods.get(0)[0];
        Instant[] current = periods.isEmpty() ? new Instant[]{from, to} : periods.get(0);
        long[] h = m.hours(u, current[0], current[1]);
        return ok("worklogData", m.workLog(u, from, to), "worklogTotals", o(
                "payPeriodCurrWorkingHours", Math.max(0, h[0] + h[1] - h[2]),
                "payPeriodCurrEarnings", h[3], "payPeriodScheduledWorkingHours", h[4]));
    }

    private Res exportWorkLog(Req q) {
        JsonObject b = q.json();
        JsonObject range = obj(b, "filter");
        Instant from = range == null ? null : time(s(range, "fromDate"));
        Instant to = range == null ? null : timeEnd(s(range, "toDate"));
        StringBuilder csv = new StringBuilder("employee,project,clocked in (UTC),clocked out (UTC),hours\n");
        for (String id : strings(b, "userInIds")) {
            for (JsonObject p : m.userPunches(s(workLogUser(q, id), "_id"), from, to)) csvRow(csv, p);
        }
        return data(o("link", saveFile(csv.toString().getBytes(StandardCharsets.UTF_8), "text/csv")));
    }

    private Res createComment(Req q) {
        JsonObject b = q.json();
        JsonObject u = workLogUser(q, s(b, "userId"));
        Instant date = time(s(b, "date"));
        if (date == null) throw new Fail(400, "date is required");
        for (JsonObject c : m.comments.values()) {
            if (s(u, "_id").equals(s(c, "user")) && Model.sameDay(s(c, "date"), Model.day(date))) {
                merge(c, b, "comment", "type");
                return ok("dailyComment", pub(c));
            }
        }
        JsonObject c = o("user", s(u, "_id"), "date", s(b, "date"), "_id", m.id(), "comment", s(b, "comment"),
                "type", s(b, "type"), "$company", cid(q));
        m.comments.put(s(c, "_id"), c);
        return ok("dailyComment", pub(c));
    }

    private JsonObject comment(Req q) {
        JsonObject c = m.comments.get(q.param);
        if (c == null || !cid(q).equals(s(c, "$company"))) throw new Fail(404, "Daily comment not found");
        workLogUser(q, s(c, "user"));
        return c;
    }

    private Res updateComment(Req q) {
        JsonObject c = comment(q);
        JsonObject b = q.json();
        for (String k : List.of("date", "comment", "type")) if (has(b, k)) c.addProperty(k, s(b, k));
        return ok("dailyComment", pub(c));
    }

    private Res deleteComment(Req q) {
        m.comments.remove(s(comment(q), "_id"));
        return ok();
    }

    private Res createReason(Req q) {
        JsonObject u = workLogUser(q, q.need("userId"));
        JsonObject b = q.json();
        if (time(s(b, "date")) == null) throw new Fail(400, "date is required");
        String now = Model.now();
        JsonObject r = o("_id", m.id(), "user", s(u, "_id"), "company", cid(q), "date", s(b, "date"),
                "timezone", s(b, "timezone"), "description", s(b, "description") == null ? "" : s(b, "description"),
                "createdAt", now, "updatedAt", now, "type", s(b, "type"));
        m.reasons.put(s(r, "_id"), r);
        return ok("reason", r);
    }

    private Res updateReason(Req q) {
        JsonObject r = m.reasons.get(q.param);
        if (r == null || !cid(q).equals(s(r, "company"))) throw new Fail(404, "Reason not found");
        workLogUser(q, s(r, "user"));
        JsonObject b = q.json();
        for (String k : List.of("date", "timezone", "description", "type")) if (has(b, k)) r.addProperty(k, s(b, k));
        r.addProperty("updatedAt", Model.now());
        return ok("reason", r);
    }

    private Res deleteTravelTime(Req q) {
        JsonObject b = q.json();
        if (!has(b, "travelData")) throw new Fail(400, "travelData is required");
        for (JsonElement e : b.getAsJsonArray("travelData")) {
            JsonObject t = e.getAsJsonObject();
            m.travelDeleted.add(s(t, "prevPunchId") + "|" + s(t, "currPunchId"));
        }
        return Res.empty();
    }

    private Res updateTravelTime(Req q) {
        JsonObject b = q.json();
        String type = s(b, "assignedTravelTime");
        if (type == null || !Set.of("unassigned", "origin", "destination").contains(type)) {
            throw new Fail(400, "assignedTravelTime must be unassigned, origin or destination");
        }
        m.punch(q.user, s(b, "prevPunchId"));
        m.punch(q.user, s(b, "currPunchId"));
        m.travelAllocation.put(s(b, "prevPunchId") + "|" + s(b, "currPunchId"), type);
        return Res.empty();
    }
}
