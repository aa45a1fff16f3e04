package io.briletec.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the Zeiss forwarding service that takes the DICOM zip of an exam (conf 100046, used when the
 * setting {@code hospitalCode} is NJYK): {@code /zeiss/dcm} reads the JSON {patientId, examNo, deviceId, fileBase}
 * (fileBase = base64 of the whole zip), opens the zip and answers {code: 0, msg, data: {patientId, examNo, entries}}
 * with the names of the files in it; a request without patient id or device id, or whose file is no zip with at
 * least one file, is refused with code 1.
 */
final class ZeissHost {

    private ZeissHost() {
    }

    static void register(OutsideHosts hosts) {
        hosts.route("/zeiss/dcm", ZeissHost::receive);
    }

    private static String receive(OutsideHosts.Request request) {
        JSONObject r = JSON.parseObject(request.body);
        if (OutsideHosts.isBlank(r.getString("patientId")) || OutsideHosts.isBlank(r.getString("deviceId"))) {
            return OutsideHosts.reply(1, "病历号和设备ID不能为空", null);
        }
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(
                Base64.getMimeDecoder().decode(String.valueOf(r.getString("fileBase")))))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory()) {
                    entries.add(entry.getName());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            return OutsideHosts.reply(1, "文件不是zip压缩包", null);
        }
        if (entries.isEmpty()) {
            return OutsideHosts.reply(1, "文件不是zip压缩包", null);
        }
        JSONObject data = new JSONObject(true);
        data.put("patientId", r.getString("patientId"));
        data.put("examNo", r.getString("examNo"));
        data.put("entries", entries);
        return OutsideHosts.reply(0, "接收成功", data);
    }
}
