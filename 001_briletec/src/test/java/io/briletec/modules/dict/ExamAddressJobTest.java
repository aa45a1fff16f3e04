/*
 * Covers exam addresses per org and two kinds of links: address-to-exam-code rows kept by the
 * address endpoints, and exam item-to-address rows written when a project is saved. save posts an
 * address and returns its database id, looked up by org and name, for comparing with ids in
 * responses. The first test checks paging, the name filter, lookup by exam code, an update that
 * replaces the codes but keeps the create date, and a delete that removes the links. The second
 * saves a project with two addresses, reads them through the service, and shows that removing the
 * links touches only this org.
 */
package io.briletec.modules.dict;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.briletec.JobTest;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.service.DictItemRealAddressService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/** Exam addresses with the exam codes done at each, and the exam item ↔ address links the project pages keep. */
class ExamAddressJobTest extends JobTest {
    /**
     * Every address and dictionary row made here uses this org code, and cleanup deletes by it or
     * by the t5- prefix.
     */
    private static final String ORG = "t5-org";

    @Autowired
    private DictItemRealAddressService itemRealAddressService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Link rows are found through their address's org, so they are deleted before the
        // addresses they join on.
        jdbc.update("delete from DICT_EXAM_ADDRESS_ITEM where ADDRESS_ID in (select ID from DICT_EXAM_ADDRESS where ORG_CODE = ?)", ORG);
        jdbc.update("delete from DICT_EXAM_ADDRESS where ORG_CODE = ?", ORG);
        jdbc.update("delete from DICT_ITEM_REAL_ADDRESS where ORG_CODE like 't5-%'");
        jdbc.update("delete from OIS.DICT_EXAMINE_ITEM where ORG_CODE = ?", ORG);
        jdbc.update("delete from DICT_EXAM_ITEM_BD where ORG_CODE like 't5-%'");
    }

    /**
     * The success assertion stops a failed save here, not at the id lookup that follows.
     */
    private String save(String name, int sort, List<String> codes) throws Exception {
        assertThat(call("/exam/address/save", Map.of("examAddress", name, "orgCode", ORG, "sortIndex", sort, "examCodeList", codes))
                .getIntValue("code")).isZero();
        return jdbc.queryForObject("select ID from DICT_EXAM_ADDRESS where ORG_CODE = ? and EXAM_ADDRESS = ?", String.class, ORG, name);
    }

    @Test
    void addressesKeepTheirExamCodes() throws Exception {
        jdbc.update("insert into OIS.DICT_EXAMINE_ITEM (ID_KEY, EXAMINE_CODE, EXAMINE_ITEM, ORG_CODE) values ('t5-E1', 't5-E1', '视力', ?), ('t5-E2', 't5-E2', '眼压', ?)", ORG, ORG);
        String a = save("一楼A室", 1, List.of("t5-E1", "t5-E2"));
        String b = save("二楼B室", 2, List.of("t5-E2"));

        // With limit 1, page 1 holds only 一楼A室, the sortIndex 1 address, while total still counts
        // both.
        JSONObject page = call("/exam/address/page", Map.of("orgCode", ORG, "page", "1", "limit", "1")).getJSONObject("data");
        assertThat(page.getIntValue("total")).isEqualTo(2);
        JSONObject first = page.getJSONArray("list").getJSONObject(0);
        assertThat(first.getString("examAddress")).isEqualTo("一楼A室");
        // The codes saved with the address come back as their item names from the examine
        // dictionary.
        assertThat(first.getJSONArray("examNameList")).containsExactly("视力", "眼压");
        // The examAddress filter matches part of a name: "B室" finds only 二楼B室.
        assertThat(call("/exam/address/page", Map.of("orgCode", ORG, "examAddress", "B室", "page", "1", "limit", "10"))
                .getJSONObject("data").getIntValue("total")).isEqualTo(1);

        // Filtering by a code returns each address holding it, with that address's full code list,
        // not just the matched code.
        JSONArray byCode = call("/exam/address/getListByExamCode", Map.of("orgCode", ORG, "examCode", "t5-E1")).getJSONArray("data");
        assertThat(byCode).hasSize(1);
        assertThat(byCode.getJSONObject(0).getJSONArray("examCodeList")).containsExactly("t5-E1", "t5-E2");
        // Without examCode, all of the org's addresses come back, a before b.
        JSONArray all = call("/exam/address/getListByExamCode", Map.of("orgCode", ORG)).getJSONArray("data");
        assertThat(all).extracting(o -> ((JSONObject) o).getString("id")).containsExactly(a, b);

        // A fixed create date lets the later check see whether the update overwrote it.
        jdbc.update("update DICT_EXAM_ADDRESS set CREATE_DATE = '2024-01-01' where ID = ?", a);
        // The update moves a to sortIndex 3 and drops E2 from it.
        assertThat(call("/exam/address/update", Map.of("id", a, "examAddress", "一楼A室", "orgCode", ORG, "sortIndex", 3, "examCodeList", List.of("t5-E1")))
                .getIntValue("code")).isZero();
        // After the update, E2 is held only by b.
        assertThat(call("/exam/address/getListByExamCode", Map.of("orgCode", ORG, "examCode", "t5-E2")).getJSONArray("data"))
                .extracting(o -> ((JSONObject) o).getString("id")).containsExactly(b);
        assertThat(call("/exam/address/getInfo", Map.of("id", a)).getJSONObject("data").getIntValue("sortIndex")).isEqualTo(3);
        // The create date survives the update.
        assertThat(jdbc.queryForObject("select CREATE_DATE from DICT_EXAM_ADDRESS where ID = ?", String.class, a)).startsWith("2024-01-01");
        assertThat(call("/exam/address/getList", Map.of("orgCode", ORG)).getJSONArray("data")).hasSize(2);

        call("/exam/address/delete", Map.of("id", b));
        // Deleting an address also deletes its link rows.
        assertThat(jdbc.queryForObject("select count(*) from DICT_EXAM_ADDRESS_ITEM where ADDRESS_ID = ?", Integer.class, b)).isZero();
        assertThat(call("/exam/address/getList", Map.of("orgCode", ORG)).getJSONArray("data")).hasSize(1);

        JSONObject refused = call("/exam/address/save", Map.of("examAddress", " ", "orgCode", ORG, "sortIndex", 1));
        assertThat(refused.getString("msg")).isEqualTo("检查地点不能为空");
    }

    @Test
    void examItemLinksToAddressesFromProjectSave() throws Exception {
        String a = save("一楼A室", 1, List.of());
        String b = save("二楼B室", 2, List.of());
        // Another org's links for the same exam code are its own.
        jdbc.update("insert into DICT_ITEM_REAL_ADDRESS (ID, ADDRESS_ID, EXAM_CODE, ORG_CODE) values ('t5-x', ?, 't5-E3', 't5-other')", a);
        // A BD row of the other org for the same code must also survive the project delete below.
        jdbc.update("insert into DICT_EXAM_ITEM_BD (ID, BD_TEMPLATE_CODE, EXAM_CODE, ORG_CODE) values ('t5-x', 'T5-BD', 't5-E3', 't5-other')");
        // The addresses are sent as b then a.
        assertThat(call("/sc/project/saveProject", Map.of("examineCode", "t5-E3", "examineItem", "验光", "pushFlag", 0,
                "orgCode", ORG, "examAddressIdList", List.of(b, a))).getIntValue("code")).isZero();

        assertThat(itemRealAddressService.getAddressIdList(ORG, "t5-E3")).containsExactlyInAnyOrder(a, b);
        // The names are ordered 一楼A室 then 二楼B室, the reverse of the order sent.
        assertThat(itemRealAddressService.getAddressList(ORG, "t5-E3")).extracting(DictExamAddressDTO::getExamAddress)
                .containsExactly("一楼A室", "二楼B室");
        // deleteRelation clears this org's links for the code.
        itemRealAddressService.deleteRelation(ORG, "t5-E3");
        assertThat(itemRealAddressService.getAddressList(ORG, "t5-E3")).isEmpty();
        // After the project delete, the other org's link row and BD row are still there, one each.
        call("/sc/project/deleteProject", Map.of("idKey", "t5-E3"));
        assertThat(jdbc.queryForObject("select count(*) from DICT_ITEM_REAL_ADDRESS where ORG_CODE = 't5-other'", Integer.class)).isOne();
        assertThat(jdbc.queryForObject("select count(*) from DICT_EXAM_ITEM_BD where ORG_CODE = 't5-other'", Integer.class)).isOne();
    }
}
