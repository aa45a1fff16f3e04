/*
 * Exercises the education item (XJ) endpoints, their portal listing and the post-operation push
 * against the database. clean runs before and after every test and deletes only XJ rows whose
 * title starts with "t12-" plus this patient's openid and push-log rows, so the tests share no
 * leftover state. item builds a save payload that each test can adjust, and mine trims a returned
 * list down to this test's own rows. The first test walks save, list, getInfo, update and delete
 * in order. The third test seeds XJ rows directly and checks that exactly one of them is pushed
 * and logged.
 */
package io.briletec.modules.xj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.outside.HostsJobTest;
import io.briletec.modules.xj.service.XjService;
import io.briletec.stubs.WeChatHost;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** Education items (/xj), their list on the WeChat portal, and the post-operation push (XjService.operaPreachPush). */
class XjJobTest extends HostsJobTest {
    /**
     * Id number under which the openid and push-log rows are seeded and later deleted.
     */
    private static final String PATIENT = "t12-ID-0001";

    @Autowired
    private XjService xjService;

    /**
     * Runs on both sides of each test, so rows left by a failed run are gone before the next test
     * starts.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        // The third test's directly inserted rows also have titles starting "t12-", so this one
        // delete covers them too.
        jdbc.update("delete from XJ where TITLE like 't12-%'");
        jdbc.update("delete from WX_OPEN_ID where PATIENT_ID_NUMBER = ?", PATIENT);
        jdbc.update("delete from WX_PUSH_LOG where PATIENT_ID_NUMBER = ?", PATIENT);
    }

    /**
     * The immutable Map.of result is copied into a HashMap so that callers can overwrite title or
     * type and add an id before sending it.
     */
    private static Map<String, Object> item(String title, int sortIndex) {
        Map<String, Object> item = new HashMap<>(Map.of("node", "术后宣教", "title", title, "xjName", title + "须知",
                "url", "http://h5/xj/" + title, "remark", "白内障", "type", 20));
        item.put("sortIndex", sortIndex);
        return item;
    }

    /**
     * Removes foreign rows in place and returns the same array, so the order assertions see only
     * items created here.
     */
    private JSONArray mine(JSONArray list) {
        list.removeIf(o -> !((JSONObject) o).getString("title").startsWith("t12-"));
        return list;
    }

    @Test
    void itemsAreSavedListedUpdatedAndDeleted() throws Exception {
        // B is saved before A, with sortIndex 2 and 1, so the list order below must come from
        // sortIndex and not from insertion order.
        assertThat(call("/xj/save", item("t12-B", 2)).getIntValue("code")).isZero();
        assertThat(call("/xj/save", item("t12-A", 1)).getIntValue("code")).isZero();
        Map<String, Object> noTitle = item("t12-C", 3);
        noTitle.put("title", "");
        // A blank title is refused with this message and nothing is saved.
        assertThat(call("/xj/save", noTitle).getString("msg")).isEqualTo("标题不能为空");

        JSONArray list = mine(call("/xj/getXjList", Map.of()).getJSONArray("data"));
        // containsExactly checks order: A (sortIndex 1) comes before B (sortIndex 2).
        assertThat(list).extracting(o -> ((JSONObject) o).getString("title")).containsExactly("t12-A", "t12-B");
        // Index 1 is t12-B, whose id is reused for getInfo, update and delete.
        String id = list.getJSONObject(1).getString("id");
        assertThat(call("/xj/getInfo", Map.of("id", id)).getJSONObject("data").getString("xjName")).isEqualTo("t12-B须知");

        Map<String, Object> changed = item("t12-B2", 0);
        // Without an id the update is refused with this message.
        assertThat(call("/xj/update", changed).getString("msg")).isEqualTo("id不能为空");
        changed.put("id", id);
        assertThat(call("/xj/update", changed).getIntValue("code")).isZero();
        // After the update B2 has sortIndex 0, so it now comes before A (sortIndex 1).
        assertThat(mine(call("/xj/getXjList", Map.of()).getJSONArray("data")))
                .extracting(o -> ((JSONObject) o).getString("title")).containsExactly("t12-B2", "t12-A");

        assertThat(call("/xj/delete", Map.of("id", id)).getIntValue("code")).isZero();
        assertThat(mine(call("/xj/getXjList", Map.of()).getJSONArray("data"))).hasSize(1);
    }

    @Test
    void portalListsTheItemsOfATypeWithoutAnIdNumber() throws Exception {
        call("/xj/save", item("t12-A", 1));
        Map<String, Object> other = item("t12-B", 2);
        // A type-50 item must not show up in the type-20 portal list below.
        other.put("type", 50);
        call("/xj/save", other);
        JSONArray list = plain("/out/side/getWxXjList", Map.of("type", 20)).getJSONArray("data");
        // The portal rows carry the title under "name", so the filter checks that key.
        list.removeIf(o -> !((JSONObject) o).getString("name").startsWith("t12-"));
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getString("sendUrl")).isEqualTo("http://h5/xj/t12-A");
        assertThat(list.getJSONObject(0).getString("xjName")).isEqualTo("t12-A须知");
        // Leaving out type is refused with this message.
        assertThat(plain("/out/side/getWxXjList", Map.of()).getString("msg")).isEqualTo("类型不能为空");
    }

    @Test
    void afterAnOperationEachItemWhoseKeywordIsInTheOperationNameIsPushedOnce() throws Exception {
        // Row 1 is the only match: row 2's keyword "t12角膜" is not in the operation name, row 3 has
        // a different node, and row 4 has a different title.
        String insert = "insert into XJ (ID, NODE, TITLE, XJ_NAME, URL, REMARK, TYPE) values (?, ?, ?, ?, ?, ?, 20)";
        jdbc.update(insert, "t12-1", "术后宣教", "t12-术后用药及注意事项", "用药", "http://h5/xj/1", "t12青光眼,t12白内障");
        jdbc.update(insert, "t12-2", "术后宣教", "t12-术后用药及注意事项", "角膜", "http://h5/xj/2", "t12角膜");
        jdbc.update(insert, "t12-3", "术前宣教", "t12-术后用药及注意事项", "术前", "http://h5/xj/3", "t12白内障");
        jdbc.update(insert, "t12-4", "术后宣教", "t12-术后复查流程", "复查", "http://h5/xj/4", "t12白内障");
        // The openid is seeded, and the test later finds it ("oT12") in WX_PARAM.
        jdbc.update("insert into WX_OPEN_ID (ID, PATIENT_ID_NUMBER, OPEN_ID, CREATE_DATE) values ('t12-o', ?, 'oT12', now())", PATIENT);
        QgOperaBeforeVO opera = new QgOperaBeforeVO();
        opera.setOperaName("左眼t12白内障超声乳化术");
        opera.setPatientIdNumber(PATIENT);
        opera.setPatientName("张三");
        opera.setOrgName("t12 医院");
        withConf(Map.of("100042", WeChatHost.APP_ID, "100043", WeChatHost.APP_SECRET, "100044", "t12-template"), () -> {
            xjService.operaPreachPush(opera, "术后宣教", "术后用药及注意事项", 20);
            // The wait covers the asynchronous push; the extra 500 ms gives any second push time
            // to land before the single-row check below.
            await(() -> jdbc.queryForObject("select count(*) from WX_PUSH_LOG where PATIENT_ID_NUMBER = ?", Integer.class, PATIENT) > 0);
            Thread.sleep(500);
        });
        // queryForMap fails on zero or several rows, so this also asserts that exactly one push
        // happened.
        Map<String, Object> log = jdbc.queryForMap("select * from WX_PUSH_LOG where PATIENT_ID_NUMBER = ?", PATIENT);
        assertThat(log).containsEntry("SEND_URL", "http://h5/xj/1").containsEntry("XJ_NAME", "用药")
                .containsEntry("SEND_TYPE", 20).containsEntry("STATUS", 1);
        // WX_PARAM carries the seeded openid, the configured template id and the text naming the
        // node.
        assertThat((String) log.get("WX_PARAM")).contains("oT12", "t12-template", "查看术后宣教内容");
    }
}
