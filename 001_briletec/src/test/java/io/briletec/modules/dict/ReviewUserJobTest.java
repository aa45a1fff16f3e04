/*
 * Checks that review users are keyed by exam code and org: a second save for the same pair
 * replaces the first, and the list returns one row per org. All rows use exam code t5-E1, which
 * clean() deletes before and after the test.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Review users of an exam item: one per exam item and org. */
class ReviewUserJobTest extends JobTest {

    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_EXAMITEM_VERIFY_USER where EXAM_CODE = 't5-E1'");
    }

    @Test
    void oneReviewerPerExamItemAndOrg() throws Exception {
        assertThat(call("/examitem/verify/user/save", Map.of("examCode", "t5-E1", "orgCode", "t5-org1", "userCode", "t5-u1", "userName", "张医生"))
                .getIntValue("code")).isZero();
        // Same exam and org as the first save, so this user is expected to replace t5-u1; no
        // userName is sent.
        call("/examitem/verify/user/save", Map.of("examCode", "t5-E1", "orgCode", "t5-org1", "userCode", "admin"));
        call("/examitem/verify/user/save", Map.of("examCode", "t5-E1", "orgCode", "t5-org2", "userCode", "t5-u2", "userName", "李医生"));

        JSONArray list = call("/examitem/verify/user/getList", Map.of("examCode", "t5-E1")).getJSONArray("data");
        assertThat(list).hasSize(2);
        JSONObject first = list.getJSONObject(0);
        assertThat(first.getString("orgCode")).isEqualTo("t5-org1");
        assertThat(first.getString("userCode")).isEqualTo("admin");
        // The save sent no name, yet the list reports 管理员 for the admin user code.
        assertThat(first.getString("userName")).isEqualTo("管理员");

        // Deleting the t5-org1 row by its listed id leaves only the t5-org2 reviewer.
        call("/examitem/verify/user/delete", Map.of("id", first.getString("id")));
        assertThat(call("/examitem/verify/user/getList", Map.of("examCode", "t5-E1")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("userName")).containsExactly("李医生");
        // A save without userCode is refused with the reviewer-required message.
        assertThat(call("/examitem/verify/user/save", Map.of("examCode", "t5-E1", "orgCode", "t5-org1")).getString("msg")).isEqualTo("审核人不能为空");
        // examCode is required to list reviewers.
        assertThat(call("/examitem/verify/user/getList", Map.of()).getString("msg")).isEqualTo("项目code不能为空");
    }
}
