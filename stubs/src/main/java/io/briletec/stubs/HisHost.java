package io.briletec.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the hospital HIS manual-registration services:
 * {@code /his/manualRegister/query} (conf 100050) answers the exam orders of a patient in a time range from its own
 * small order list, and {@code /his/manualRegister} (conf 100051) registers the orders it is sent, which the query
 * then shows as registered. Replies are {code: 0 ok / 1 refused, msg, data}.
 */
final class HisHost {
    /** Orders: apply number, patient id, name, patient type (01 outpatient, 04 inpatient), order status, item, time. */
    private static final String[][] ORDERS = {
            {"A1001", "P1001", "张三", "01", "32", "OCT", "光学相干断层扫描", "2024-03-01 09:10:00"},
            {"A1002", "P1001", "张三", "01", "21", "VF", "视野检查", "2024-03-01 09:12:00"},
            {"A1003", "P1002", "李四", "04", "32", "FFA", "眼底荧光造影", "2024-03-02 14:30:00"},
    };

    private static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    private HisHost() {
    }

    static void register(OutsideHosts hosts) {
        hosts.route("/his/manualRegister/query", HisHost::query);
        hosts.route("/his/manualRegister", HisHost::manualRegister);
    }

    private static String query(OutsideHosts.Request request) {
        JSONObject q = JSON.parseObject(request.body);
        String begin = q.getString("beginTime");
        String end = q.getString("endTime");
        if (OutsideHosts.isBlank(begin) || OutsideHosts.isBlank(end)) {
            return OutsideHosts.reply(1, "开始时间和结束时间不能为空", null);
        }
        List<JSONObject> list = new ArrayList<>();
        for (String[] o : ORDERS) {
            if (matches(q.getString("sourcePatientId"), o[1]) && matches(q.getString("patientType"), o[3])
                    && matches(q.getString("orderStatus"), o[4])
                    && day(o[7]).compareTo(day(begin)) >= 0 && day(o[7]).compareTo(day(end)) <= 0) {
                JSONObject order = new JSONObject(true);
                order.put("applyNo", o[0]);
                order.put("sourcePatientId", o[1]);
                order.put("patientName", o[2]);
                order.put("patientType", o[3]);
                order.put("orderStatus", o[4]);
                order.put("itemCode", o[5]);
                order.put("itemName", o[6]);
                order.put("applyTime", o[7]);
                order.put("registered", REGISTERED.contains(o[0]));
                list.add(order);
            }
        }
        return OutsideHosts.reply(0, "成功", list);
    }

    private static String manualRegister(OutsideHosts.Request request) {
        JSONObject r = JSON.parseObject(request.body);
        if (OutsideHosts.isBlank(r.getString("hospitalCode"))) {
            return OutsideHosts.reply(1, "医院编码不能为空", null);
        }
        JSONArray applies = r.getJSONArray("applyInfoList");
        if (applies == null || applies.isEmpty()) {
            return OutsideHosts.reply(1, "申请信息不能为空", null);
        }
        List<String> known = new ArrayList<>();
        for (String[] o : ORDERS) {
            known.add(o[0]);
        }
        for (int i = 0; i < applies.size(); i++) {
            String applyNo = applies.getJSONObject(i).getString("applyNo");
            if (!known.contains(applyNo)) {
                return OutsideHosts.reply(1, "申请单不存在：" + applyNo, null);
            }
        }
        for (int i = 0; i < applies.size(); i++) {
            REGISTERED.add(applies.getJSONObject(i).getString("applyNo"));
        }
        return OutsideHosts.reply(0, "登记成功：" + applies.size() + "条，登记人" + r.getString("registerUserName")
                + "，来源" + r.getString("registerSource"), null);
    }

    /** The yyyy-MM-dd part of a time. */
    private static String day(String time) {
        return time.substring(0, Math.min(time.length(), 10));
    }

    private static boolean matches(String wanted, String value) {
        return OutsideHosts.isBlank(wanted) || wanted.equals(value);
    }
}
