/*
 * Seeds one patient, PID, across surgery, HIS diagnosis, medication, inpatient, outpatient EMR,
 * visit, exam and small-check tables, then reads the 360-view endpoints through call. records runs
 * clean first and inserts fixed dates in 2029 and 2030. clean deletes by the t15-pv- patient
 * prefix in each seeded table, plus the one dictionary row, which has no patient id. The tests
 * check the time axis and its nodes, then history built from visits, then the measurement series
 * and their latest values.
 */
package io.briletec.modules.qgpatientview;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Refractive patient 360 view: time axis and its nodes, history, measurement series and latest values. */
class PatientViewJobTest extends JobTest {
    private static final String PID = "t15-pv-p1";

    @BeforeEach
    void records() {
        clean();
        // The surgery on 2030-05-06 becomes the newest day on the axis and the 手术 node for that
        // day.
        jdbc.update("insert into QG_SS_OPERA (ID, PATIENT_ID, MAIN_DOCTOR_NAME, OPERA_DATE, OPERA_STATUS, OD_OPERA, MAIN_OPERA_EYE) values ('t15-pv-o1', ?, '钱医生', '2030-05-06', 400, '全飞秒', 'OU')", PID);
        // Two diagnoses share visit JZ1 on 2030-05-01, so both appear under one node and in one
        // history entry.
        jdbc.update("insert into HIS_DIAGNOSE (ID, PATIENT_ID, JZ_NUMBER, DIAG_TIME, DIAG_NAME, IS_MAIN) values ('t15-pv-d1', ?, 'JZ1', '2030-05-01 09:00:00', '屈光不正', '1'), ('t15-pv-d2', ?, 'JZ1', '2030-05-01 09:01:00', '干眼', '0')", PID, PID);
        jdbc.update("insert into HIS_MEDICATION (ID, PATIENT_ID, JZ_NUMBER, MED_TIME, MED_NAME) values ('t15-pv-m1', ?, 'JZ1', '2030-05-01 09:10:00', '玻璃酸钠滴眼液')", PID);
        // The stay runs from 2029-12-30 to 2030-01-02. The discharge gives the 2030-01-02 day
        // under the 出院 group, and year 2029 also appears on the axis.
        jdbc.update("insert into HIS_IN_HOSPITAL (ID, PATIENT_ID, IN_DATE, OUT_DATE, DIAG_NAME) values ('t15-pv-h1', ?, '2029-12-30', '2030-01-02', '白内障')", PID);
        // CREATE_TIME is now(), yet no current-year day shows up on the axis. The EMR is reached
        // through visit JZ1 in history.
        jdbc.update("insert into HIS_OUTPATIENT_EMR (ID, PATIENT_ID, JZ_NUMBER, ZS, CREATE_TIME) values ('t15-pv-e1', ?, 'JZ1', '视物模糊', now())", PID);
        jdbc.update("insert into DAT0_HIS_REGISTER_RECORD (PATIENT_ID, HOSPITAL_CODE, JZ_NUMBER, HIS_TIME) values (?, 'T1', 'JZ1', '2030-05-01 08:00:00')", PID);
        jdbc.update("insert into OIS.REGISTER_EXAMINE_ITEM (EXAM_NO, PATIENT_ID, EXAMINE_ITEM_CODE, EXAMINE_ITEM, EXAM_STATUS, EXAM_TIME) values ('t15-pv-x1', ?, 't15-OCT', 'OCT', 400, '2030-05-01 10:00:00')", PID);
        // OUT_LINK is a prefix, and the 特检 node appends the EXAM_NO to it, giving
        // ...examNo=t15-pv-x1.
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, OUT_LINK) values ('t15-pv-i', 't15-OCT', 'OCT', 'http://viewer/?examNo=')");
        // Two sight rows, the later one dated 2030-06-01 with 1.0, which is expected as the latest
        // odVan. Their April and June dates are not axis days.
        jdbc.update("insert into XJC_SHILI (ID, PATIENT_ID, LY_OD, CREATE_TIME) values ('t15-pv-s1', ?, '0.3', '2030-04-01'), ('t15-pv-s2', ?, '1.0', '2030-06-01')", PID, PID);
        jdbc.update("insert into XJC_YANYA (ID, PATIENT_ID, YY_OD, YY_OS, CREATE_TIME) values ('t15-pv-y1', ?, '15', '16', '2030-04-01')", PID);
        // YG_TYPE 1 and 2 split into dNyanguang and zJyanguang, each with its own sph.
        jdbc.update("insert into XJC_YANGUANG (ID, PATIENT_ID, EYE_TYPE, YG_TYPE, SPH, CREATE_TIME) values ('t15-pv-g1', ?, 'OD', '1', '-3.00', '2030-04-01'), ('t15-pv-g2', ?, 'OD', '2', '-2.75', '2030-04-01')", PID, PID);
        // The second row's eye type is lower-case os and still lands in yanZhouOs, so eye types
        // match regardless of case.
        jdbc.update("insert into XJC_YANZHOU (ID, PATIENT_ID, EYE_TYPE, AL, CREATE_TIME) values ('t15-pv-z1', ?, 'OD', '25.1', '2030-04-01'), ('t15-pv-z2', ?, 'os', '25.3', '2030-04-01')", PID, PID);
    }

    @AfterEach
    void clean() {
        for (String t : new String[]{"QG_SS_OPERA", "HIS_DIAGNOSE", "HIS_MEDICATION", "HIS_IN_HOSPITAL", "HIS_OUTPATIENT_EMR", "DAT0_HIS_REGISTER_RECORD",
                "OIS.REGISTER_EXAMINE_ITEM", "XJC_SHILI", "XJC_YANYA", "XJC_YANGUANG", "XJC_YANZHOU"}) {
            // Table names come from the fixed array above, and every listed table is cleared by
            // the same patient-id prefix.
            jdbc.update("delete from " + t + " where PATIENT_ID like 't15-pv-%'");
        }
        // The dictionary row has no PATIENT_ID, so it is removed by its own key.
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ID_KEY = 't15-pv-i'");
    }

    @Test
    void timeAxisGivesYearsAndDaysNewestFirstAndEachNodeItsRecords() throws Exception {
        JSONArray years = call("/qg/patient/view/getTimeAxisData", Map.of("patientId", PID)).getJSONArray("data");
        // Years are returned newest first: 2030 from the surgery, visit and discharge, and 2029
        // from the admission date.
        assertThat(years.toJavaList(JSONObject.class)).extracting(y -> y.getString("year")).containsExactly("2030", "2029");
        JSONArray days = years.getJSONObject(0).getJSONArray("data");
        assertThat(days.toJavaList(JSONObject.class)).extracting(d -> d.getString("date")).containsExactly("2030-05-06", "2030-05-01", "2030-01-02");
        // The 2030-05-01 day carries three items from the records seeded on that date.
        assertThat(days.getJSONObject(1).getJSONArray("itemList")).hasSize(3);
        assertThat(node("手术", "2030-05-06").getJSONObject(0).getString("opName")).isEqualTo("全飞秒");
        assertThat(node("诊断", "2030-05-01")).hasSize(2);
        assertThat(node("医嘱", "2030-05-01").getJSONObject(0).getString("medName")).isEqualTo("玻璃酸钠滴眼液");
        assertThat(node("出院", "2030-01-02").getJSONObject(0).getString("diagName")).isEqualTo("白内障");
        assertThat(node("特检", "2030-05-01").getJSONObject(0).getString("outLink")).isEqualTo("http://viewer/?examNo=t15-pv-x1");
        // A group with no records for the day returns an empty array and not an error.
        assertThat(node("其他", "2030-05-01")).isEmpty();
        // groupName is required for node info.
        assertThat(call("/qg/patient/view/getTimeAxisNodeInfo", Map.of("patientId", PID, "date", "2030-05-01")).getString("msg")).isEqualTo("节点分组不能为空");
    }

    private JSONArray node(String group, String date) throws Exception {
        return call("/qg/patient/view/getTimeAxisNodeInfo", Map.of("patientId", PID, "groupName", group, "date", date)).getJSONArray("data");
    }

    @Test
    void historyListsVisitsWithTheirRecordAndOperations() throws Exception {
        JSONArray list = call("/qg/patient/view/getHistory", Map.of("patientId", PID)).getJSONArray("data");
        // The 2030-05-06 surgery is listed before the 2030-05-01 visit.
        assertThat(list.toJavaList(JSONObject.class)).extracting(h -> h.getString("category")).containsExactly("手术", "门诊");
        JSONObject visit = list.getJSONObject(1);
        // A visit entry gathers the diagnosis names and medications that share its JZ_NUMBER, with
        // the main diagnosis first here.
        assertThat(visit.getJSONArray("diagnoseNameList")).containsExactly("屈光不正", "干眼");
        assertThat(visit.getJSONArray("medicationList")).containsExactly("玻璃酸钠滴眼液");
        assertThat(visit.getJSONObject("jcInfoVO").getString("zs")).isEqualTo("视物模糊");
        // A request without patientId is refused, even though orgCode is given.
        assertThat(call("/qg/patient/view/getHistory", Map.of("orgCode", "T1")).getString("msg")).isEqualTo("病历号不能为空");
    }

    @Test
    void measurementsComeAsSeriesWithTheLatest() throws Exception {
        JSONObject last = call("/qg/patient/view/getVaAndIopAndRefAndLast", Map.of("patientId", PID)).getJSONObject("data");
        assertThat(last.getJSONArray("shili")).hasSize(2);
        assertThat(last.getJSONObject("shiliLast").getString("odVan")).isEqualTo("1.0");
        // osIop is taken from YY_OS of the latest eye-pressure row.
        assertThat(last.getJSONObject("yanyaLast").getString("osIop")).isEqualTo("16");
        assertThat(last.getJSONArray("dNyanguang").getJSONObject(0).getString("sph")).isEqualTo("-3.00");
        assertThat(last.getJSONArray("zJyanguang").getJSONObject(0).getString("sph")).isEqualTo("-2.75");
        JSONObject charts = call("/qg/patient/view/getYanZouAndYanYaData", Map.of("patientId", PID)).getJSONObject("data");
        assertThat(charts.getJSONArray("yanYaOs").getJSONObject(0).getString("val")).isEqualTo("16");
        assertThat(charts.getJSONArray("yanZhouOd").getJSONObject(0).getString("val")).isEqualTo("25.1");
        assertThat(charts.getJSONArray("yanZhouOs").getJSONObject(0).getString("val")).isEqualTo("25.3");
        // A patient with no records still gets code 0 instead of an error.
        assertThat(call("/qg/patient/view/getVaAndIopAndRefAndLast", Map.of("patientId", "t15-pv-none")).getIntValue("code")).isZero();
    }
}
