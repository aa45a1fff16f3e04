package io.briletec.modules.license;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** System and device licence: none is stored, a licence string that does not decode is refused, and none is made without a token. */
class LicenseJobTest extends JobTest {
    private static final Map<String, Object> BAD = Map.of("licenseSign", "not-a-licence", "computerCode", "X", "licenseType", 1);

    private int licences() {
        return jdbc.queryForObject("select count(*) from SYS_LICENSE", Integer.class);
    }

    @Test
    void systemLicenceIsMissingAndUndecodableOneIsRefused() throws Exception {
        JSONObject check = call(filtered, post("/out/side/checkLicense"), Map.of()).getJSONObject("data");
        assertThat(check.getIntValue("checkFlag")).isEqualTo(-100);
        assertThat(check.getString("computerCode")).isNotBlank();
        assertThat(call(filtered, post("/out/side/saveLicense"), BAD).getIntValue("code")).isNotZero();
        assertThat(licences()).isZero();
    }

    @Test
    void licenceMakingNeedsAToken() throws Exception {
        // an empty body: even a handler reached by mistake would stop at its validation, before making a licence
        JSONObject refused = send(filtered, post("/out/side/createLicense").contentType("application/json").content("{}"));
        assertThat(refused.getIntValue("code")).isEqualTo(401);
        assertThat(licences()).isZero();
    }

    @Test
    void deviceLicenceIsMissingAndUndecodableOneIsRefused() throws Exception {
        assertThat(call("/license/checkDeviceLicense", Map.of()).getJSONObject("data").getIntValue("checkFlag")).isEqualTo(-100);
        assertThat(call("/license/saveDeviceLicense", BAD).getIntValue("code")).isNotZero();
        assertThat(licences()).isZero();
    }
}
