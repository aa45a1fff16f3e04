/*
 * Tests the configuration and phrase-template endpoints through HTTP calls and direct JDBC reads.
 * Every row a test makes has a t3- prefix in `CONF_CODE` or `NAME`, so `clean` can remove them
 * before and after each test. `clean` also resets conf 100025 to 0, since one test turns request
 * encryption on. Templates form a tree linked by `PID`, with 0 at the top. `IS_TITLE` 1 marks a
 * title node and 2 a content node. Type 2 lists only the caller's own templates, told apart here
 * only by `UPDATE_CODE`.
 */
package io.briletec.modules.sys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.common.utils.HutoolSm4Utils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** System configuration and phrase templates. */
class SysConfJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from SYS_SYSTEM_CONF where CONF_CODE like 't3-%'");
        jdbc.update("delete from SYS_TEMPLATE where NAME like 't3-%'");
        // Resetting here as well keeps a failing test from leaving request encryption on for the
        // tests that follow.
        setConf("100025", "0");
    }

    /**
     * Builds a save or update body. `confCode` also serves as the ID, as the `getInfo` call below
     * shows.
     */
    private Map<String, Object> conf(String code, String msg) {
        Map<String, Object> conf = new HashMap<>();
        conf.put("confCode", code);
        conf.put("confMsg", msg);
        conf.put("remark", "t3 remark");
        return conf;
    }

    @Test
    void confSaveRefusesDuplicatePagesAndUpdates() throws Exception {
        // t3-2 is saved first, so the code-sorted page below cannot be confused with insertion
        // order.
        assertThat(call("/sys/conf/saveMsg", conf("t3-2", "第二条")).getIntValue("code")).isZero();
        assertThat(call("/sys/conf/saveMsg", conf("t3-1", "第一条")).getIntValue("code")).isZero();
        JSONObject dup = call("/sys/conf/saveMsg", conf("t3-1", "重复"));
        assertThat(dup.getIntValue("code")).isNotZero();
        // The duplicate refusal text is itself configuration, stored under code 100011. The test
        // compares against the stored value instead of a literal.
        assertThat(dup.getString("msg")).isEqualTo(jdbc.queryForObject("select CONF_MSG from SYS_SYSTEM_CONF where CONF_CODE = '100011'", String.class));
        // An empty `confMsg` is refused.
        assertThat(call("/sys/conf/saveMsg", conf("t3-3", "")).getString("msg")).isEqualTo("内容不能为空");

        // The partial code t3- matches both t3-1 and t3-2. The list comes back sorted by code.
        JSONObject page = call("/sys/conf/page", Map.of("page", "1", "limit", "10", "confCode", "t3-")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        assertThat(page.getJSONArray("list").toJavaList(JSONObject.class)).extracting(o -> o.getString("confCode")).containsExactly("t3-1", "t3-2");
        // `confMsg` is matched on part of its text too, so 第二 finds only t3-2.
        page = call("/sys/conf/page", Map.of("page", "1", "limit", "10", "confMsg", "第二")).getJSONObject("data");
        assertThat(page.getJSONArray("list").toJavaList(JSONObject.class)).extracting(o -> o.getString("confCode")).containsExactly("t3-2");

        assertThat(call("/sys/conf/updateMsg", conf("t3-1", "改过")).getIntValue("code")).isZero();
        assertThat(call("/sys/conf/getInfo", Map.of("id", "t3-1")).getJSONObject("data").getString("confMsg")).isEqualTo("改过");
    }

    /**
     * Saves one template node and returns its generated ID, looked up by name; this is why every
     * name in the test is unique.
     */
    private String saveTemplate(Integer type, String pid, int isTitle, String name, int sort) throws Exception {
        Map<String, Object> t = new HashMap<>();
        t.put("type", type);
        t.put("pid", pid);
        t.put("isTitle", isTitle);
        t.put("name", name);
        t.put("content", name + " 内容");
        t.put("sortIndex", sort);
        assertThat(call("/sys/template/saveTemplate", t).getIntValue("code")).isZero();
        return jdbc.queryForObject("select ID from SYS_TEMPLATE where NAME = ?", String.class, name);
    }

    /**
     * Keeps only this test's nodes, in response order, so templates already in the database cannot
     * affect the assertions.
     */
    private List<String> names(JSONArray nodes) {
        return nodes.toJavaList(JSONObject.class).stream().map(o -> o.getString("name"))
                .filter(n -> n.startsWith("t3-")).collect(Collectors.toList());
    }

    @Test
    void templateTreeContentsPersonalFilterAndRecursiveDelete() throws Exception {
        // Builds a three-level type 1 tree: a title root, a title child, and two content leaves
        // under the child.
        String root = saveTemplate(1, "0", 1, "t3-眼科", 1);
        String sub = saveTemplate(1, root, 1, "t3-眼底", 1);
        // The sort 2 leaf is saved before the sort 1 leaf, so the order checked later comes from
        // `sortIndex`, not insertion.
        saveTemplate(1, sub, 2, "t3-常用语B", 2);
        saveTemplate(1, sub, 2, "t3-常用语A", 1);
        saveTemplate(2, "0", 1, "t3-我的", 1);
        // Inserted directly with another `UPDATE_CODE`, so this template belongs to someone else
        // and must stay out of the type 2 list.
        jdbc.update("insert into SYS_TEMPLATE (ID, PID, TYPE, IS_TITLE, NAME, UPDATE_CODE) values ('t3-other', '0', 2, 1, 't3-别人的', 'someone')");
        // Saving stamps the current user's code into `UPDATE_CODE`.
        assertThat(jdbc.queryForObject("select UPDATE_CODE from SYS_TEMPLATE where ID = ?", String.class, root)).isEqualTo("admin");

        // `getListByType` returns only titles. The child title therefore shows no children, even
        // though two content leaves hang under it.
        JSONArray titles = call("/sys/template/getListByType", Map.of("type", 1)).getJSONArray("data");
        assertThat(names(titles)).containsExactly("t3-眼科");
        JSONObject rootNode = titles.toJavaList(JSONObject.class).stream().filter(o -> root.equals(o.getString("id"))).findFirst().get();
        assertThat(names(rootNode.getJSONArray("children"))).containsExactly("t3-眼底");
        assertThat(rootNode.getJSONArray("children").getJSONObject(0).getJSONArray("children")).isEmpty();
        // `getListByPid` returns the direct children of one node, content leaves included, ordered
        // by `sortIndex`.
        assertThat(names(call("/sys/template/getListByPid", Map.of("pid", sub)).getJSONArray("data"))).containsExactly("t3-常用语A", "t3-常用语B");
        // Without `pid` the call is refused, even when `type` is given.
        assertThat(call("/sys/template/getListByPid", Map.of("type", 1)).getString("msg")).isEqualTo("父级id不能为空");
        assertThat(names(call("/sys/template/getListByType", Map.of("type", 2)).getJSONArray("data"))).containsExactly("t3-我的");

        // getListAllByType returns titles and contents, also with request encryption on
        setConf("100025", "1");
        // The JSON request is SM4-encrypted and wrapped under `encryptedData`, which is the form
        // sent while 100025 is 1.
        String body = JSON.toJSONString(Map.of("encryptedData", HutoolSm4Utils.encode("{\"type\":1}")));
        JSONObject all = JSON.parseObject(mvc.perform(post("/sys/template/getListAllByType").contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        // Encryption is switched off at once, so the plain calls that follow run with it off.
        setConf("100025", "0");
        JSONObject allRoot = all.getJSONArray("data").toJavaList(JSONObject.class).stream().filter(o -> root.equals(o.getString("id"))).findFirst().get();
        // Unlike `getListByType`, this tree carries the content leaves under the child title,
        // sorted by `sortIndex`.
        assertThat(names(allRoot.getJSONArray("children").getJSONObject(0).getJSONArray("children"))).containsExactly("t3-常用语A", "t3-常用语B");

        // Copies the `getInfo` data, so the update sends every field back with only the name
        // changed.
        Map<String, Object> update = new HashMap<>(call("/sys/template/getInfo", Map.of("id", sub)).getJSONObject("data"));
        assertThat(update.get("name")).isEqualTo("t3-眼底");
        update.put("name", "t3-眼底病");
        assertThat(call("/sys/template/updateTemplate", update).getIntValue("code")).isZero();
        assertThat(jdbc.queryForObject("select NAME from SYS_TEMPLATE where ID = ?", String.class, sub)).isEqualTo("t3-眼底病");

        // Deleting the root removes its whole subtree, titles and content alike. Both type 2 rows
        // are untouched.
        assertThat(call("/sys/template/delete", Map.of("id", root)).getIntValue("code")).isZero();
        assertThat(jdbc.queryForList("select NAME from SYS_TEMPLATE where NAME like 't3-%' order by NAME", String.class))
                .containsExactlyInAnyOrder("t3-我的", "t3-别人的");
    }
}
