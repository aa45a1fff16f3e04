/*
 * Maintains registration types through the /register/type endpoints and checks the rule that
 * saving or updating a type as default clears the default from other types with the same typeFlag.
 * Rows use type codes starting with t7-, and clean deletes exactly those before and after each
 * test. idOf and defaults read back IDs and the current default codes so the test can follow each
 * change.
 */
package io.briletec.modules.register;

import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Registration types: maintenance with one default per type flag. */
class RegisterTypeJobTest extends JobTest {

    /**
     * Runs before and after each test, deleting only t7- rows so that other types in the table are
     * left alone.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.update("delete from DICT_REGISTER_TYPE where TYPE_CODE like 't7-%'");
    }

    private String idOf(String code) {
        return jdbc.queryForObject("select ID from DICT_REGISTER_TYPE where TYPE_CODE = ?", String.class, code);
    }

    /**
     * Limited to t7- codes, so defaults of other types with the same flag do not affect the
     * assertions.
     */
    private List<String> defaults() {
        return jdbc.queryForList("select TYPE_CODE from DICT_REGISTER_TYPE where TYPE_CODE like 't7-%' and IS_DEFAULT = 1",
                String.class);
    }

    @Test
    void typesKeepOneDefaultPerFlag() throws Exception {
        Map<String, Object> urgent = new HashMap<>(Map.of("typeName", "急诊", "typeCode", "t7-1", "sortIndex", 2,
                "typeFlag", 3, "isDefault", 1));
        assertThat(call("/register/type/save", urgent).getIntValue("code")).isZero();
        // Saving t7-2 as default with the same flag 3 takes the default away from t7-1.
        assertThat(call("/register/type/save", Map.of("typeName", "加急", "typeCode", "t7-2", "sortIndex", 1,
                "typeFlag", 3, "isDefault", 1)).getIntValue("code")).isZero();
        assertThat(defaults()).containsExactly("t7-2");

        urgent.put("id", idOf("t7-1"));
        // Updating t7-1 with isDefault 1 moves the default back to it.
        assertThat(call("/register/type/update", urgent).getIntValue("code")).isZero();
        assertThat(defaults()).containsExactly("t7-1");

        assertThat(call("/register/type/getInfo", Map.of("id", idOf("t7-1"))).getJSONObject("data"))
                .containsEntry("typeName", "急诊").containsEntry("isDefault", 1);
        // t7-2 (sortIndex 1) comes before t7-1 (sortIndex 2); containsSubsequence allows other
        // types with flag 3 between them.
        assertThat(call("/register/type/getList", Map.of("typeFlag", 3)).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("typeCode")).containsSubsequence("t7-2", "t7-1");
        assertThat(call("/register/type/getList", Map.of("typeFlag", 3, "typeName", "加急")).getJSONArray("data")).hasSize(1);

        // save needs typeName and update needs id; each gap is answered with a message.
        urgent.remove("typeName");
        assertThat(call("/register/type/save", urgent).getString("msg")).isEqualTo("名称不能为空");
        urgent.remove("id");
        urgent.put("typeName", "急诊");
        assertThat(call("/register/type/update", urgent).getString("msg")).isEqualTo("id不能为空");

        // Deleting by a list of ids removes both rows, including the current default.
        assertThat(call("/register/type/delete", Map.of("ids", List.of(idOf("t7-1"), idOf("t7-2")))).getIntValue("code")).isZero();
        assertThat(defaults()).isEmpty();
        assertThat(jdbc.queryForObject("select count(*) from DICT_REGISTER_TYPE where TYPE_CODE like 't7-%'", Integer.class)).isZero();
    }
}
