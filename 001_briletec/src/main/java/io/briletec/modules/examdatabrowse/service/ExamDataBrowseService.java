/*
 * Serves the exam data browse view by resolving a patient to a list of patient ids, then reading
 * from ExamDataBrowseDao by those ids. The patient ids come from the id number, the direct patient
 * id, or both. The service builds three results from them: a patient summary, an exam item tree
 * grouped by exam time or by item code, and exam files grouped by file id. It keeps no state
 * between calls beyond the injected DAO.
 */
package io.briletec.modules.examdatabrowse.service;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.examdatabrowse.dao.ExamDataBrowseDao;
import io.briletec.modules.examdatabrowse.param.GetBrowsePatientParam;
import io.briletec.modules.examdatabrowse.param.GetExamFileParam;
import io.briletec.modules.examdatabrowse.param.GetExamItemParam;
import io.briletec.modules.examdatabrowse.vo.BrowseExamFilesVO;
import io.briletec.modules.examdatabrowse.vo.BrowseExamItemDataVO;
import io.briletec.modules.examdatabrowse.vo.BrowseExamItemTreeVO;
import io.briletec.modules.examdatabrowse.vo.BrowsePatientVO;
import io.briletec.modules.examdatabrowse.vo.RegisterPatientVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据浏览
 *
 */
@Service
public class ExamDataBrowseService {

    @Autowired
    private ExamDataBrowseDao browseDao;

    /**
     * Returns an empty BrowsePatientVO, with every field null, when no patient id can be resolved
     * or when the DAO finds no matching patient record.
     */
    public BrowsePatientVO getBrowsePatientInfo(GetBrowsePatientParam data) {
        BrowsePatientVO resultVo = new BrowsePatientVO();
        // Starts as a mutable empty list, so a patient id alone still works when no id number is
        // given.
        List<String> pids = new ArrayList<>();
        if (StringUtils.isNotBlank(data.getPatientIdNumber())) {
            pids = browseDao.getPIdsByIdNumber(data.getPatientIdNumber());
        }
        // The direct patient id is added after the ids found by id number, so both sources feed
        // the same query list.
        if (StringUtils.isNotBlank(data.getPatientId())) {
            pids.add(data.getPatientId());
        }
        if (CollUtil.isEmpty(pids)) {
            return resultVo;
        }
        // The patient record is looked up with the raw request values, while the four lists below
        // use the combined ids.
        RegisterPatientVO vo = browseDao.getBrowsePatientInfo(data.getPatientId(), data.getPatientIdNumber());
        if (null != vo) {
            resultVo.setPatientInfo(vo);
            resultVo.setShiLiList(browseDao.getShiLi(pids));
            resultVo.setYanYaList(browseDao.getYanYa(pids));
            resultVo.setRegisterRecord(browseDao.getRegisterRecord(pids));
            resultVo.setRegisterDataSource(browseDao.getRegisterDataSource(pids));
        }

        return resultVo;
    }

    /**
     * Returns a flat list of tree nodes, each holding the exam items that share a key. The list is
     * empty when no patient id resolves.
     */
    public List<BrowseExamItemTreeVO> getExamItem(GetExamItemParam data) {
        List<String> pids = new ArrayList<>();
        if (StringUtils.isNotBlank(data.getPatientIdNumber())) {
            pids = browseDao.getPIdsByIdNumber(data.getPatientIdNumber());
        }
        if (StringUtils.isNotBlank(data.getPatientId())) {
            pids.add(data.getPatientId());
        }
        if (CollUtil.isEmpty(pids)) {
            return new ArrayList<>();
        }

        List<BrowseExamItemDataVO> list = browseDao.getExamItem(pids);
        // A type of 1 groups by exam time; any other value groups by item code.
        if (data.getType() == 1) {
            return handleTimeTree(list);
        }
        return handleProjectTree(list);
    }

    /**
     * Groups items by exam time, using the time text as both the node id and the node name. Nodes
     * keep the order in which each time first appears in the DAO result.
     */
    private List<BrowseExamItemTreeVO> handleTimeTree(List<BrowseExamItemDataVO> data) {
        List<BrowseExamItemTreeVO> list = new ArrayList<>();
        if (CollUtil.isNotEmpty(data)) {
            for (BrowseExamItemDataVO vo : data) {
                // The search is linear over the nodes built so far, and the match ignores case.
                Optional<BrowseExamItemTreeVO> optional = list.stream().filter(dto -> dto.getId().equalsIgnoreCase(vo.getExamTime())).findFirst();
                //如果能找到  直接将自己放入
                if (optional.isPresent()) {
                    BrowseExamItemTreeVO treeVO = optional.get();
                    treeVO.getExamItemVOS().add(vo);
                } else {
                    //来自原始数据 找不到  直接添加一条数据到真实集合
                    BrowseExamItemTreeVO treeVO = new BrowseExamItemTreeVO();
                    treeVO.setId(vo.getExamTime());
                    treeVO.setName(vo.getExamTime());
                    //添加关联的数据
                    List<BrowseExamItemDataVO> dataVOList = new ArrayList<>();
                    dataVOList.add(vo);
                    treeVO.setExamItemVOS(dataVOList);
                    list.add(treeVO);
                }
            }
        }
        return list;
    }

    /**
     * Groups items by exam item code. Each node is named after the exam item of the first row seen
     * with that code. For example, codes A, a, B give two nodes: A holding the first two rows and
     * B holding the third.
     */
    private List<BrowseExamItemTreeVO> handleProjectTree(List<BrowseExamItemDataVO> data) {
        List<BrowseExamItemTreeVO> list = new ArrayList<>();
        if (CollUtil.isNotEmpty(data)) {
            for (BrowseExamItemDataVO vo : data) {
                Optional<BrowseExamItemTreeVO> optional = list.stream().filter(dto -> dto.getId().equalsIgnoreCase(vo.getExamItemCode())).findFirst();
                //如果能找到  直接将自己放入
                if (optional.isPresent()) {
                    BrowseExamItemTreeVO treeVO = optional.get();
                    treeVO.getExamItemVOS().add(vo);
                } else {
                    //来自原始数据 找不到  直接添加一条数据到真实集合
                    BrowseExamItemTreeVO treeVO = new BrowseExamItemTreeVO();
                    treeVO.setId(vo.getExamItemCode());
                    treeVO.setName(vo.getExamItem());
                    //添加关联的数据
                    List<BrowseExamItemDataVO> dataVOList = new ArrayList<>();
                    dataVOList.add(vo);
                    treeVO.setExamItemVOS(dataVOList);
                    list.add(treeVO);
                }
            }
        }
        return list;
    }

    /**
     * Unlike the other lookups, the direct patient id is used only when the id number is blank,
     * even if that id is itself blank.
     */
    public List<List<BrowseExamFilesVO>> getExamFiles(GetExamFileParam dto) {
        List<String> pids = new ArrayList<>();
        if (StringUtils.isNotBlank(dto.getPatientIdNumber())) {
            pids = browseDao.getPIdsByIdNumber(dto.getPatientIdNumber());
        } else {
            pids.add(dto.getPatientId());
        }
        if (CollUtil.isEmpty(pids)) {
            return new ArrayList<>();
        }
        // Narrows the patient's exams by date, item code and exam number first. File rows are
        // fetched only for the exam numbers that remain.
        List<String> examNoList = browseDao.getExamNoList(pids, dto.getExamDate(), dto.getItemCode(), dto.getExamNo());
        List<List<BrowseExamFilesVO>> resList = new ArrayList<>();
        if (CollUtil.isNotEmpty(examNoList)) {
            List<BrowseExamFilesVO> fileList = browseDao.getExamFiles(examNoList, dto.getEyeType(), dto.getFileType());
            // Groups are built from a hash map, so the order of the outer list follows no defined
            // key order.
            Map<String, List<BrowseExamFilesVO>> map = fileList.stream().collect(Collectors.groupingBy(BrowseExamFilesVO::getId));
            for (String key : map.keySet()) {
                List<BrowseExamFilesVO> list = map.get(key).stream().collect(Collectors.toList());
                // Sorts by fileSort ascending, then by exam time descending. For example, rows
                // (1,t1), (2,t3), (1,t2) with t2 later than t1 become (1,t2), (1,t1), (2,t3).
                list.sort(Comparator.comparing(BrowseExamFilesVO::getFileSort).thenComparing(BrowseExamFilesVO::getExamTime, Comparator.reverseOrder()));
                resList.add(list);
            }
        }
        return resList;
    }

}
