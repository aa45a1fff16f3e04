/*
 * Reads, saves and deletes small-item screening exam records through LittleCheckDao, with a data
 * type of 1, 2 or 3 choosing the ShiLi, YanYa or YanGuang variant. Saves flatten a DTO into a map,
 * add a generated id plus the current user's id, name and formatted creation time, and hand the
 * DAO one JSON string inside a map; the DAO writes its outcome back into that same map under
 * result and outMsg. YtService is told to sync a change only after the write or delete reports
 * success, and the save methods run in transactions that roll back on any exception.
 */
package io.briletec.modules.littlecheck.service;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.exception.RenException;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.littlecheck.dao.LittleCheckDao;
import io.briletec.modules.littlecheck.dto.SaveShiLiDTO;
import io.briletec.modules.littlecheck.dto.SaveYanGuangDTO;
import io.briletec.modules.littlecheck.dto.SaveYanYaDTO;
import io.briletec.modules.littlecheck.dto.XjcPatientDTO;
import io.briletec.modules.littlecheck.dto.YanGuangBaseDTO;
import io.briletec.modules.littlecheck.dto.YanYaBaseDTO;
import io.briletec.modules.littlecheck.param.DelExamDataParam;
import io.briletec.modules.littlecheck.param.GetExamDataParam;
import io.briletec.modules.littlecheck.param.GetShiLiByDateParam;
import io.briletec.modules.littlecheck.param.GetYanGuangByDateParam;
import io.briletec.modules.littlecheck.param.GetYanYaByDateParam;
import io.briletec.modules.littlecheck.param.XjcPatientParam;
import io.briletec.modules.littlecheck.vo.GetShiLiByDateVO;
import io.briletec.modules.littlecheck.vo.GetYanGuangByDateVO;
import io.briletec.modules.littlecheck.vo.GetYanYaByDateVO;
import io.briletec.modules.outside.service.YtService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 小项筛查
 */
@Service
public class LittleCheckService {

    /**
     * Handles every query and write here; its save and delete calls report their outcome by adding
     * keys to the map they are given, not by a return value.
     */
    @Autowired
    private LittleCheckDao littleCheckDao;
    @Autowired
    private YtService ytService;

    /**
     * 获取小项筛查列表
     */
    public List<XjcPatientDTO> getXjcPatientList(XjcPatientParam dto) {
        // A blank search day falls back to today's date as formatted by DateUtils.format before
        // any query runs.
        if (StringUtils.isBlank(dto.getSearchDay())) {
            dto.setSearchDay(DateUtils.format(new Date()));
        }
        if (dto.getDataType() == 1) {
            return this.littleCheckDao.getXjcSlPatientList(dto);
        } else if (dto.getDataType() == 2) {
            return this.littleCheckDao.getXjcYyPatientList(dto);
        } else if (dto.getDataType() == 3) {
            return this.littleCheckDao.getXjcYgPatientList(dto);
        }
        // Any data type other than 1, 2 or 3 yields a new empty list without touching the DAO.
        return new ArrayList<>();
    }

    /**
     * 删除小项筛查体检数据
     */
    public Result delExamData(DelExamDataParam dto) throws IllegalAccessException {
        // The DAO reads its inputs from this map and puts an Integer under result back into it,
        // which decides the outcome below.
        Map<String, Object> param = new HashMap<>();
        param.put("dataType", dto.getDataType());
        param.put("id", dto.getId());
        param.put("delUserId", SecurityUser.getUser().getEmployeeId());
        param.put("delUserName", SecurityUser.getUser().getRealName());
        this.littleCheckDao.delExamData(param);
        Integer result = (Integer) param.get("result");
        // A result above zero counts as success; only then is the deletion passed to YtService
        // along with the org code, otherwise an error Result is returned and nothing is synced.
        if (result > 0) {
            this.ytService.asyncDeleteExamData(dto.getDataType(), dto.getId(), dto.getOrgCode(), 1);
            return new Result();
        }
        return new Result().error();
    }

    /**
     * 获取历史数据列表
     */
    public List<LinkedHashMap<String, String>> getExamDataList(GetExamDataParam req) {
        // Starting from an empty list means a data type outside 1 to 3 returns empty rather than
        // null.
        List<LinkedHashMap<String, String>> list = new ArrayList<>();
        if (req.getDataType() == 1) {
            list = this.littleCheckDao.getShiLiExamData(req.getPatientId(), req.getOrgCode(),
                    req.getExamDate(), req.getBeginDate(), req.getEndDate());
        } else if (req.getDataType() == 2) {
            list = this.littleCheckDao.getYanYaExamData(req.getPatientId(), req.getOrgCode(),
                    req.getExamDate(), req.getBeginDate(), req.getEndDate());
        } else if (req.getDataType() == 3) {
            // Only the YanGuang history query also filters by ygType.
            list = this.littleCheckDao.getYanGuangExamData(req.getPatientId(), req.getYgType(),
                    req.getOrgCode(), req.getExamDate(), req.getBeginDate(), req.getEndDate());
        }
        return list;
    }

    /**
     * 保存数据
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveYanYaData(SaveYanYaDTO dto) throws IllegalAccessException {
        // Without a YanYa payload the call saves nothing and syncs nothing.
        if (null != dto.getYanYaData()) {
            Map<String, Object> data = new HashMap<>();
            YanYaBaseDTO yanYaBaseDTO = dto.getYanYaData();
            // The creation date is stored on the DTO itself, so one timestamp feeds the main
            // record, every test row and the YtService call.
            yanYaBaseDTO.setCreateDate(new Date());
            // This id keys the main record; each test row points back to it through mainId.
            String id = IDUtils.generateStringValue();
            Map<String, Object> param = MapUtils.object2Map(yanYaBaseDTO);
            param.put("id", id);
            param.put("createUserId", SecurityUser.getEmployeeId());
            param.put("createUserName", SecurityUser.getUser().getRealName());
            param.put("createTime", DateUtils.format(yanYaBaseDTO.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            // The whole record travels as a single JSON string under jsonStr; after the call this
            // map also holds result and outMsg.
            data.put("jsonStr", JsonUtils.toJsonString(param));
            this.littleCheckDao.saveYanYaData(data);
            // Any result other than the text 1 (compared case-insensitively) is a failure; the
            // RenException carries outMsg and, through rollbackFor, undoes the transaction.
            if (!data.get("result").toString().equalsIgnoreCase("1")) {
                throw new RenException("保存失败，" + data.get("outMsg"));
            }
            // The sync runs before the test rows are written, and only with the main record's
            // data.
            this.ytService.asyncYanYa(id, dto.getPatientIdNumber(), yanYaBaseDTO, 1);
            if (CollUtil.isNotEmpty(dto.getTestDataList())) {
                for (int i = 0; i < dto.getTestDataList().size(); i++) {
                    YanYaBaseDTO testDto = dto.getTestDataList().get(i);
                    // sortIndex is the 1-based list position: the first test item gets 1, the
                    // third gets 3.
                    testDto.setSortIndex(i + 1);
                    Map<String, Object> testParam = MapUtils.object2Map(testDto);
                    testParam.put("mainId", id);
                    testParam.put("createUserId", SecurityUser.getEmployeeId());
                    testParam.put("createUserName", SecurityUser.getUser().getRealName());
                    // Test rows reuse the main record's creation time, so every row from one save
                    // shares the same timestamp.
                    testParam.put("createTime", DateUtils.format(yanYaBaseDTO.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
                    // A fresh map per row keeps result keys from a previous insert out of the next
                    // call; the test-row inserts are not checked for a result.
                    data = new HashMap<>();
                    data.put("jsonStr", JsonUtils.toJsonString(testParam));
                    this.littleCheckDao.saveYanYaTestData(data);
                }
            }
        }
    }

    @Transactional(rollbackFor = Exception.class)
    public void saveYanGuangData(SaveYanGuangDTO dto) throws IllegalAccessException {
        if (null != dto.getYanGuangData()) {
            Map<String, Object> data = new HashMap<>();
            YanGuangBaseDTO yanGuangData = dto.getYanGuangData();
            yanGuangData.setCreateDate(new Date());
            // Two ids are generated, one for the od side and one for the os side, and each test
            // row references both through odMainId and osMainId.
            String osId = IDUtils.generateStringValue();
            String odId = IDUtils.generateStringValue();
            Map<String, Object> param = MapUtils.object2Map(yanGuangData);
            param.put("odId", odId);
            param.put("osId", osId);
            param.put("createUserId", SecurityUser.getEmployeeId());
            param.put("createUserName", SecurityUser.getUser().getRealName());
            param.put("createTime", DateUtils.format(yanGuangData.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            data.put("jsonStr", JsonUtils.toJsonString(param));
            this.littleCheckDao.saveYanGuangData(data);
            // Same success rule as the YanYa save: only a result of 1 passes, and anything else
            // throws and rolls back.
            if (!data.get("result").toString().equalsIgnoreCase("1")) {
                throw new RenException("保存失败，" + data.get("outMsg"));
            }
            // YtService receives both ids so it can sync the od and os records together.
            this.ytService.asyncYanGuang(odId, osId, dto.getPatientIdNumber(), yanGuangData, 1);
            if (CollUtil.isNotEmpty(dto.getTestDataList())) {
                for (int i = 0; i < dto.getTestDataList().size(); i++) {
                    YanGuangBaseDTO testDto = dto.getTestDataList().get(i);
                    // Test rows are numbered from 1 in list order, as in the YanYa save.
                    testDto.setSortIndex(i + 1);
                    Map<String, Object> testParam = MapUtils.object2Map(testDto);
                    testParam.put("odMainId", odId);
                    testParam.put("osMainId", osId);
                    testParam.put("createUserId", SecurityUser.getEmployeeId());
                    testParam.put("createUserName", SecurityUser.getUser().getRealName());
                    data = new HashMap<>();
                    data.put("jsonStr", JsonUtils.toJsonString(testParam));
                    this.littleCheckDao.saveYanGuangTestData(data);
                }
            }
        }
    }

    @Transactional(rollbackFor = Exception.class)
    public void saveShiLiData(SaveShiLiDTO dto) throws IllegalAccessException {
        // A null DTO saves nothing and syncs nothing.
        if (null != dto) {
            dto.setCreateDate(new Date());
            String id = IDUtils.generateStringValue();
            Map<String, Object> data = new HashMap<>();
            Map<String, Object> param = MapUtils.object2Map(dto);
            param.put("id", id);
            param.put("createUserId", SecurityUser.getEmployeeId());
            param.put("createUserName", SecurityUser.getUser().getRealName());
            param.put("createTime", DateUtils.format(dto.getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
            data.put("jsonStr", JsonUtils.toJsonString(param));
            this.littleCheckDao.saveShiLiData(data);
            // Unlike the YanYa and YanGuang saves, only a result of exactly 0 fails here; any
            // other value, such as 2, is treated as success.
            if (data.get("result").toString().equalsIgnoreCase("0")) {
                throw new RenException("保存失败，" + data.get("outMsg"));
            }
            // ShiLi has no test rows, so the sync follows the single insert directly and receives
            // the whole DTO.
            this.ytService.asyncShiLi(id, dto, 1);
        }
    }

    /**
     * 查询某一天的视力检查数据
     */
    public GetShiLiByDateVO getShiLiByDate(GetShiLiByDateParam dto) {
        return this.littleCheckDao.getShiLiByDate(dto);
    }

    /**
     * 查询某一天的眼压检查数据
     */
    public GetYanYaByDateVO getYanYaByDate(GetYanYaByDateParam dto) {
        return this.littleCheckDao.getYanYaByDate(dto);
    }

    /**
     * 查询某一天的验光检查数据
     */
    public Map<String, GetYanGuangByDateVO> getYanGuangByDate(GetYanGuangByDateParam dto) {
        // The map always holds both the od and os keys, each filled by its own DAO query, even
        // when a query finds nothing.
        Map<String, GetYanGuangByDateVO> resMap = new HashMap<>();
        resMap.put("od", this.littleCheckDao.getYanGuangByDateOd(dto));
        resMap.put("os", this.littleCheckDao.getYanGuangByDateOs(dto));
        return resMap;
    }

}
