// Stand-in for the Delivery app's backend (MainService's endpoints), not served here: in-memory accounts,
// SMS codes, tokens, vehicles, routes, sites, goods types and jobs seeded from backend-data.json, with their rules.
package com.mitator.delivery.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

final class Store {
    static final int OK = 200;
    static final int FAIL = 500;
    static final int NOT_FOUND = 404;
    static final int TOKEN_EXPIRED = 1011008;
    private static final long CODE_TTL_MILLIS = 5 * 60 * 1000;

    /** A failed call: its code and message go into the envelope. */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A successful call's message and data. */
    record Ok(String msg, Object data) {
    }

    /** One request's parameters (query, form and top-level JSON fields), JSON body, token and base URL. */
    record Req(Map<String, String> params, JsonObject json, String token, String baseUrl) {
        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    static final class Employee {
        String id, account, password, mobile, uname, sex, deptName, deptPosition, mail, address;
    }

    static final class Vehicle {
        String id, vin, platNo, state, vehStatus, locationVeh, address, soc, signal, speed, range;
        String currentBattery, networkProvider, accumulatedTime, region, vehMobile, vehSupervisor;
        int online, ifLock;
        List<String> rtIds;
    }

    static final class Site {
        String id, stName, siteInfo, stMobile, stSupervisor, tripDistance, tripEta, locationVeh;
    }

    static final class Route {
        String id, rtName, desc, startSite;
        List<List<String>> routeInfoList;
        List<Site> sites;
    }

    static final class GoodsType {
        String id, dname;
    }

    static final class Job {
        String id, jcode, vehId, rtId, goodsType, state, createBy;
        List<String> siteIds;
        Long createdMinutesAgo, startedMinutesAgo, endedMinutesAgo;
        transient LocalDateTime createTime, startTime, endTime;
    }

    static final class Data {
        String sm2PrivateKey;
        List<Employee> employees;
        List<GoodsType> goodsTypes;
        List<Route> routes;
        List<Vehicle> vehicles;
        List<Job> jobs;
    }

    private record SmsCode(String code, String reqNo, long expiresAt) {
    }

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Employee> tokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int nextJobId;
    private int jobSeq;

    Store() {
        try (Reader in = new InputStreamReader(
                Objects.requireNonNull(Store.class.getResourceAsStream("/backend-data.json"), "/backend-data.json"),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LocalDateTime now = LocalDateTime.now();
        for (Job j : data.jobs) {
            j.createTime = now.minusMinutes(j.createdMinutesAgo);
            j.startTime = j.startedMinutesAgo == null ? null : now.minusMinutes(j.startedMinutesAgo);
            j.endTime = j.endedMinutesAgo == null ? null : now.minusMinutes(j.endedMinutesAgo);
            nextJobId = Math.max(nextJobId, Integer.parseInt(j.id) + 1);
        }
        data.jobs.stream().sorted(Comparator.comparing((Job j) -> j.createTime)).forEach(j -> j.jcode = jobCode(j.createTime));
    }

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Answers one path under /api/; throws ApiException for every failure. */
    synchronized Object call(String path, Req r) {
        switch (path) {
            case "auth/b/doLogin": return login(r);
            case "auth/b/getPhoneValidCode": return phoneValidCode(r.s("phone"));
            case "auth/b/doLoginByPhone": return ok("登录成功", newToken(checkCode(r)));
            case "sys/userCenter/findPasswordByPhone": return findPassword(r);
            default: break;
        }
        Employee user = tokens.get(r.token());
        if (user == null) throw new ApiException(TOKEN_EXPIRED, "登录已过期，请重新登录");
        switch (path) {
            case "auth/b/doLogout": tokens.remove(r.token()); return ok("退出成功", "true");
            case "sys/userCenter/getEmployeeInfo": return employeeInfo(user);
            case "sys/userCenter/queryAccountInfo": return map("deptName", user.deptName, "deptPosition", user.deptPosition,
                    "address", user.address, "mail", user.mail, "sex", user.sex, "mobile", user.mobile, "id", user.id, "uname", user.uname);
            case "vehicle/vehicle/page": return vehiclePage(r);
            case "vehicle/vehicle/location": return location(r.s("plateCode"));
            case "vehicle/vehicle/jobDetail": return carAndJob(vehicle(r.s("id")), r.s("jobId"));
            case "vehicle/vehicle/listCamera": return cameras(vehicle(r.s("id")));
            case "vehicle/vehicle/stopmoment": return stop(vehicle(r.s("id")));
            case "vehicle/job/recover": return recover(job(r.s("id")));
            case "vehicle/job/queryTrack": return track(vehicle(r.s("vehId")));
            case "vehicle/job/route": return (r.s("id").isEmpty() ? data.routes.stream()
                    : vehicle(r.s("id")).rtIds.stream().map(this::route)).map(this::routeItem).collect(Collectors.toList());
            case "vehicle/job/routeDetail": return routeItem(vehicleRoute(r));
            case "vehicle/job/routeSite": return vehicleRoute(r).sites.stream().map(Store::siteItem).collect(Collectors.toList());
            case "vehicle/job/goodsType": return data.goodsTypes;
            case "vehicle/job/add": return addJob(r, user);
            case "vehicle/job/page": return jobPage(r);
            case "vehicle/job/detail": return jobDetail(job(r.s("id")), r.baseUrl());
            case "vehicle/job/taskStart": return taskStart(job(r.s("id")));
            case "vehicle/job/taskDeliver": return taskDeliver(job(r.s("id")));
            case "vehicle/job/taskCancel": return taskCancel(job(r.s("id")));
            case "vehicle/job/unlock": return unlock(job(r.s("id")));
            default: throw new ApiException(NOT_FOUND, "接口不存在");
        }
    }

    // ---- accounts, codes, tokens

    private Object login(Req r) {
        String account = r.s("account");
        String cipher = r.s("password");
        if (account.isEmpty()) fail("用户名不能为空");
        if (cipher.isEmpty()) fail("密码不能为空");
        Employee e = data.employees.stream().filter(x -> x.account.equals(account)).findFirst().orElse(null);
        if (e == null || !e.password.equals(decrypt(cipher))) fail("账号或密码错误");
        return ok("登录成功", newToken(e));
    }

    private Object phoneValidCode(String phone) {
        Employee e = byPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        String reqNo = UUID.randomUUID().toString().replace("-", "");
        codes.put(phone, new SmsCode(code, reqNo, System.currentTimeMillis() + CODE_TTL_MILLIS));
        lastCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " (" + e.uname + ") 验证码 " + code + "，5分钟内有效，请求号 " + reqNo);
        return ok("验证码已发送", reqNo);
    }

    /** Checks phone, validCode and validCodeReqNo; a matching code is used up. */
    private Employee checkCode(Req r) {
        Employee e = byPhone(r.s("phone"));
        if (r.s("validCode").isEmpty()) fail("验证码不能为空");
        SmsCode c = codes.get(e.mobile);
        if (c == null || !c.reqNo().equals(r.s("validCodeReqNo"))) fail("验证码已失效，请重新获取");
        if (System.currentTimeMillis() > c.expiresAt()) {
            codes.remove(e.mobile);
            fail("验证码已过期，请重新获取");
        }
        if (!c.code().equals(r.s("validCode"))) fail("验证码不正确");
        codes.remove(e.mobile);
        return e;
    }

    private Object findPassword(Req r) {
        if (r.s("newPassword").isEmpty()) fail("新密码不能为空");
        String password = decrypt(r.s("newPassword"));
        if (password.length() < 6) fail("密码长度不能少于6位");
        Employee e = checkCode(r);
        e.password = password;
        return ok("密码修改成功", "true");
    }

    private Employee byPhone(String phone) {
        if (!phone.matches("\\d{11}")) fail("手机号格式不正确");
        return data.employees.stream().filter(x -> x.mobile.equals(phone)).findFirst()
                .orElseThrow(() -> new ApiException(FAIL, "该手机号未注册"));
    }

    private String newToken(Employee e) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, e);
        return token;
    }

    private String decrypt(String cipher) {
        try {
            return Sm2.decrypt(cipher, data.sm2PrivateKey);
        } catch (Exception ex) {
            throw new ApiException(FAIL, "密码解密失败");
        }
    }

    private Object employeeInfo(Employee user) {
        long done = data.jobs.stream().filter(j -> "2".equals(j.state) && user.id.equals(j.createBy)).count();
        return map("taskComplete", String.valueOf(done), "deptPosition", user.deptPosition, "deptName", user.deptName,
                "mail", user.mail, "vehNum", String.valueOf(data.vehicles.size()), "mobile", user.mobile,
                "id", user.id, "uname", user.uname);
    }

    // ---- vehicles

    private Object vehiclePage(Req r) {
        String key = r.s("searchKey").toUpperCase();
        List<Object> rows = new ArrayList<>();
        for (Vehicle v : data.vehicles) {
            if (!v.platNo.toUpperCase().contains(key)) continue;
            Job j = activeJob(v);
            rows.add(map("id", v.id, "jobId", j == null ? "" : j.id, "rtId", j == null ? "" : j.rtId,
                    "platNo", v.platNo, "jobDesc", j == null ? "" : jobName(j), "nextSite", j == null ? "" : nextSite(j).stName,
                    "remainMileage", j == null ? "0" : km(leftKm(j)), "arriveTime", arriveTime(j, CLOCK),
                    "state", v.state, "online", v.online, "address", v.address, "battery", v.soc, "signal", v.signal));
        }
        return page(rows, r);
    }

    private Object location(String plate) {
        List<Object> items = data.vehicles.stream().filter(v -> v.platNo.toUpperCase().contains(plate.toUpperCase()))
                .map(v -> map("id", v.id, "platNo", v.platNo, "vehState", v.state, "vin", v.vin, "locationVeh", v.locationVeh))
                .collect(Collectors.toList());
        if (items.isEmpty()) fail("未找到车牌号包含“" + plate + "”的车辆");
        return items;
    }

    private Object carAndJob(Vehicle v, String jobId) {
        Job j = jobId.isEmpty() ? activeJob(v) : job(jobId);
        if (j != null && !j.vehId.equals(v.id)) fail("该任务不属于此车辆");
        boolean moving = "2".equals(v.state) && !"6".equals(v.vehStatus);
        String runningHours = j == null || j.startTime == null ? "0"
                : km(Duration.between(j.startTime, j.endTime == null ? LocalDateTime.now() : j.endTime).toMinutes() / 60.0);
        return map("jobName", j == null ? "" : jobName(j), "jobId", j == null ? "" : j.id, "jobStatus", j == null ? "" : j.state,
                "online", v.online, "ifLock", v.ifLock, "arriveTime", arriveTime(j, CLOCK),
                "nextSite", j == null ? "" : nextSite(j).stName, "tripLeftMileage", j == null ? "0" : km(leftKm(j)),
                "soc", v.soc, "wholeDistance", v.range, "range", v.range, "tripRunningHour", runningHours,
                "accumulatedTime", v.accumulatedTime, "speed", moving ? v.speed : "0", "networkProvider", v.networkProvider,
                "id", v.id, "signal", v.signal, "currentBattery", v.currentBattery, "platNo", v.platNo,
                "tripPastMileage", j == null ? "0" : km(distanceKm(j) - leftKm(j)), "vehStatus", v.vehStatus,
                "locationVeh", v.locationVeh, "address", v.address, "createTime", j == null ? "" : j.createTime.format(SECONDS));
    }

    private Object cameras(Vehicle v) {
        return List.of(
                map("id", v.id + "01", "webrtc", "webrtc://127.0.0.1/live/" + v.vin + "-front", "sn", v.vin + "-F", "cameraLocation", "前置摄像头"),
                map("id", v.id + "02", "webrtc", "webrtc://127.0.0.1/live/" + v.vin + "-rear", "sn", v.vin + "-R", "cameraLocation", "后置摄像头"));
    }

    private Object stop(Vehicle v) {
        if (v.online != 1) fail("车辆离线，无法操作");
        v.vehStatus = "6";
        return ok("紧急停车成功", true);
    }

    private Object recover(Job j) {
        Vehicle v = vehicle(j.vehId);
        if (!"6".equals(v.vehStatus)) fail("车辆未处于急停状态");
        v.vehStatus = "3";
        return ok("已解除急停", true);
    }

    private Object track(Vehicle v) {
        Job j = activeJob(v);
        Route rt = j == null ? null : route(j.rtId);
        return map("tripLeftMileage", j == null ? "0" : km(leftKm(j)), "soc", v.soc, "vehStatus", v.vehStatus,
                "rtId", j == null ? "" : j.rtId, "vin", v.vin, "rtIds", String.join(",", v.rtIds),
                "tripEta", j == null ? "" : String.valueOf(etaSeconds(j)), "signal", v.signal, "platNo", v.platNo,
                "routeInfo", rt == null ? "" : rt.routeInfoList.stream().map(p -> String.join(",", p)).collect(Collectors.joining(";")),
                "routeInfoList", rt == null ? List.of() : rt.routeInfoList, "locationVeh", v.locationVeh);
    }

    // ---- routes

    private Route vehicleRoute(Req r) {
        Route rt = route(r.s("rtId"));
        if (!r.s("vehId").isEmpty() && !vehicle(r.s("vehId")).rtIds.contains(rt.id)) fail("该车辆不支持此线路");
        return rt;
    }

    private Object routeItem(Route rt) {
        return map("id", rt.id, "rtName", rt.rtName, "desc", rt.desc, "routeInfoList", rt.routeInfoList);
    }

    private static Object siteItem(Site s) {
        return map("id", s.id, "stName", s.stName, "tripDistance", s.tripDistance, "stMobile", s.stMobile,
                "tripEta", s.tripEta, "stSupervisor", s.stSupervisor, "locationVeh", s.locationVeh);
    }

    // ---- jobs

    private Object addJob(Req r, Employee user) {
        if (r.s("rtId").isEmpty()) fail("路线信息不可为空！");
        JsonElement sites = r.json() == null ? null : r.json().get("deliverySite");
        if (sites == null || !sites.isJsonArray() || sites.getAsJsonArray().isEmpty()) fail("站点不可为空！");
        if (r.s("goodsType").isEmpty()) fail("货物类型为空！");
        Vehicle v = vehicle(r.s("vehId"));
        Route rt = route(r.s("rtId"));
        if (!v.rtIds.contains(rt.id)) fail("该车辆不支持此线路");
        if (data.goodsTypes.stream().noneMatch(g -> g.id.equals(r.s("goodsType")))) fail("货物类型不存在");
        if (v.online != 1) fail("车辆离线，无法创建任务");
        if (!"0".equals(v.state) || activeJob(v) != null) fail("车辆非空闲状态，无法创建任务");
        List<String> siteIds = new ArrayList<>();
        for (JsonElement e : sites.getAsJsonArray()) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("id") : null;
            String siteId = id == null || id.isJsonNull() ? "" : id.getAsString();
            if (rt.sites.stream().noneMatch(s -> s.id.equals(siteId))) fail("站点不属于所选线路");
            if (!siteIds.contains(siteId)) siteIds.add(siteId);
        }
        siteIds.sort(Comparator.comparingLong(id -> Long.parseLong(site(rt, id).tripEta)));
        Job j = new Job();
        j.id = String.valueOf(nextJobId++);
        j.createTime = LocalDateTime.now();
        j.jcode = jobCode(j.createTime);
        j.vehId = v.id;
        j.rtId = rt.id;
        j.goodsType = r.s("goodsType");
        j.siteIds = siteIds;
        j.state = "0";
        j.createBy = user.id;
        data.jobs.add(j);
        v.state = "1";
        v.vehStatus = "2";
        return ok("任务创建成功", j.id);
    }

    private Object jobPage(Req r) {
        String state = r.s("state");
        String vId = r.s("vId");
        String key = r.s("searchKey").toUpperCase();
        List<Object> rows = data.jobs.stream()
                .sorted(Comparator.comparing((Job j) -> j.createTime).reversed())
                .filter(j -> state.isEmpty() || state.equals(j.state))
                .filter(j -> vId.isEmpty() || vId.equals(j.vehId))
                .filter(j -> key.isEmpty() || (j.jcode + vehicle(j.vehId).platNo + route(j.rtId).rtName
                        + sites(j).stream().map(s -> s.stName).collect(Collectors.joining())).toUpperCase().contains(key))
                .map(j -> map("jobId", j.id, "jobCode", j.jcode, "rtId", j.rtId, "pickup", route(j.rtId).startSite,
                        "delivery", lastSite(j).stName, "createTime", j.createTime.format(SECONDS),
                        "distance", String.valueOf(distanceKm(j)), "arriveTime", arriveTime(j, MINUTES),
                        "state", j.state, "vid", j.vehId))
                .collect(Collectors.toList());
        return page(rows, r);
    }

    private Object jobDetail(Job j, String baseUrl) {
        Vehicle v = vehicle(j.vehId);
        Route rt = route(j.rtId);
        Employee creator = data.employees.stream().filter(e -> e.id.equals(j.createBy)).findFirst().orElse(null);
        String goods = data.goodsTypes.stream().filter(g -> g.id.equals(j.goodsType)).map(g -> g.dname).findFirst().orElse("");
        List<Object> jobSites = new ArrayList<>();
        List<Site> sites = sites(j);
        for (int i = 0; i < sites.size(); i++) {
            Site s = sites.get(i);
            LocalDateTime reach = j.startTime == null ? null : j.startTime.plusSeconds(Long.parseLong(s.tripEta));
            boolean reached = reach != null && ("2".equals(j.state) || "1".equals(j.state) && !reach.isAfter(LocalDateTime.now()));
            if (reached && j.endTime != null && reach.isAfter(j.endTime)) reach = j.endTime;
            jobSites.add(map("id", j.id + "-" + (i + 1), "stId", s.id, "rtId", rt.id, "stName", s.stName,
                    "siteInfo", s.siteInfo, "mobile", s.stMobile, "contacts", s.stSupervisor, "type", "1",
                    "reachTime", reached ? reach.format(MINUTES) : null, "sort", i + 1,
                    "duration", (int) Math.ceil(Long.parseLong(s.tripEta) / 60.0), "distance", Integer.parseInt(s.tripDistance),
                    "jid", j.id));
        }
        String takeUp = "2".equals(j.state) && j.startTime != null
                ? Duration.between(j.startTime, j.endTime).toMinutes() + "分钟" : "";
        return map("id", j.id, "rtId", rt.id, "rtName", rt.rtName, "vehId", v.id, "state", j.state,
                "createTime", j.createTime.format(SECONDS), "createBy", j.createBy,
                "createByName", creator == null ? "" : creator.uname, "goodsType", goods,
                "arriveTime", arriveTime(j, MINUTES), "takeUpTime", takeUp, "distance", km(leftKm(j)),
                "vehicleInfo", map("vehMobile", v.vehMobile, "tripDistance", String.valueOf(distanceKm(j)), "vehId", v.id,
                        "sourceFile", baseUrl + "static/car.png", "vin", v.vin, "tripEta", String.valueOf(etaSeconds(j)),
                        "region", v.region, "vehSupervisor", v.vehSupervisor, "platNo", v.platNo, "locationVeh", v.locationVeh),
                "jobSite", jobSites, "jcode", j.jcode);
    }

    private Object taskStart(Job j) {
        if (!"0".equals(j.state)) fail("当前任务状态不可发车");
        Vehicle v = vehicle(j.vehId);
        if (v.online != 1) fail("车辆离线，无法发车");
        j.state = "1";
        j.startTime = LocalDateTime.now();
        v.state = "2";
        v.vehStatus = "3";
        v.ifLock = 0;
        return ok("发车成功", true);
    }

    private Object taskDeliver(Job j) {
        if (!"1".equals(j.state)) fail("当前任务状态不可确认送达");
        Vehicle v = vehicle(j.vehId);
        j.state = "2";
        j.endTime = LocalDateTime.now();
        v.state = "0";
        v.vehStatus = "0";
        v.locationVeh = lastSite(j).locationVeh;
        v.address = lastSite(j).siteInfo;
        return ok("已确认送达", true);
    }

    private Object taskCancel(Job j) {
        if (!"0".equals(j.state) && !"1".equals(j.state)) fail("任务已结束，无法取消");
        Vehicle v = vehicle(j.vehId);
        j.state = "3";
        j.endTime = LocalDateTime.now();
        v.state = "0";
        v.vehStatus = "0";
        return ok("任务已取消", true);
    }

    private Object unlock(Job j) {
        if (!"0".equals(j.state) && !"1".equals(j.state)) fail("任务已结束，无法开锁");
        Vehicle v = vehicle(j.vehId);
        if (v.online != 1) fail("车辆离线，无法开锁");
        v.ifLock = 1;
        return ok("开锁成功", true);
    }

    // ---- lookups and derived values

    private Vehicle vehicle(String id) {
        return data.vehicles.stream().filter(v -> v.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(FAIL, "车辆不存在"));
    }

    private Route route(String id) {
        return data.routes.stream().filter(rt -> rt.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(FAIL, "线路不存在"));
    }

    private Job job(String id) {
        return data.jobs.stream().filter(j -> j.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(FAIL, "任务不存在"));
    }

    private static Site site(Route rt, String id) {
        return rt.sites.stream().filter(s -> s.id.equals(id)).findFirst().orElseThrow();
    }

    private Job activeJob(Vehicle v) {
        return data.jobs.stream().filter(j -> j.vehId.equals(v.id) && ("0".equals(j.state) || "1".equals(j.state)))
                .findFirst().orElse(null);
    }

    private List<Site> sites(Job j) {
        Route rt = route(j.rtId);
        return j.siteIds.stream().map(id -> site(rt, id)).collect(Collectors.toList());
    }

    private Site lastSite(Job j) {
        List<Site> sites = sites(j);
        return sites.get(sites.size() - 1);
    }

    private String jobName(Job j) {
        return route(j.rtId).rtName + "：送往" + lastSite(j).stName;
    }

    private int distanceKm(Job j) {
        return Integer.parseInt(lastSite(j).tripDistance);
    }

    private long durationSeconds(Job j) {
        return Long.parseLong(lastSite(j).tripEta);
    }

    private long elapsedSeconds(Job j) {
        return j.startTime == null ? 0 : Duration.between(j.startTime, LocalDateTime.now()).getSeconds();
    }

    /** The share of the trip still ahead: all of it while preparing, by elapsed time while delivering, none after. */
    private double leftShare(Job j) {
        if ("0".equals(j.state)) return 1;
        if (!"1".equals(j.state)) return 0;
        return Math.max(0, 1 - (double) elapsedSeconds(j) / durationSeconds(j));
    }

    private double leftKm(Job j) {
        return distanceKm(j) * leftShare(j);
    }

    private long etaSeconds(Job j) {
        return Math.round(durationSeconds(j) * leftShare(j));
    }

    private Site nextSite(Job j) {
        long elapsed = elapsedSeconds(j);
        return sites(j).stream().filter(s -> Long.parseLong(s.tripEta) > elapsed).findFirst().orElse(lastSite(j));
    }

    /** Expected arrival for a running job, the actual one for a finished job, empty otherwise. */
    private String arriveTime(Job j, DateTimeFormatter format) {
        if (j == null || "3".equals(j.state)) return "";
        if ("2".equals(j.state)) return j.endTime.format(format);
        return LocalDateTime.now().plusSeconds(etaSeconds(j)).format(format);
    }

    private String jobCode(LocalDateTime time) {
        return "PS" + time.format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", ++jobSeq);
    }

    private static String km(double value) {
        double rounded = Math.round(value * 10) / 10.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    private static Object page(List<Object> all, Req r) {
        int size = positive(r.s("size"), 10);
        int current = positive(r.s("current"), 1);
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("records", all.subList(from, to), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    private static int positive(String value, int fallback) {
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Ok ok(String msg, Object data) {
        return new Ok(msg, data);
    }

    private static void fail(String msg) {
        throw new ApiException(FAIL, msg);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
