/*
 * Reads patient examination data through database views named in each import configuration entity
 * and returns it in two shapes. getImportData merges one configuration, or every configuration
 * when no id is given, into a single flat key-value map, running one handleData task per
 * configuration in parallel and then dropping the identifying columns. getExamData instead returns
 * every matching row of the unsplit, right-eye and left-eye views as lists of key/value/note
 * items, labelled through handleExamData with the key configuration rows. The two comparators
 * order row maps by their EXAM_TIME text.
 */
package io.briletec.modules.examdataimport.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.MapUtils;
import io.briletec.modules.examdataimport.dao.ExamDataImportDao;
import io.briletec.modules.examdataimport.entity.ExamDataImportEntity;
import io.briletec.modules.examdataimport.service.ExamDataImportService;
import io.briletec.modules.examdataimport.vo.ImportDataListVO;
import io.briletec.modules.examdataimport.vo.ImportDataVO;
import io.briletec.modules.examdataimport.vo.KeyConfVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 自动导入数据配置
 */
@Service
public class ExamDataImportServiceImpl extends BaseServiceImpl<ExamDataImportDao, ExamDataImportEntity> implements ExamDataImportService {
    /**
     * Buckets maps by the value they hold under key; maps with no value there are dropped, and
     * each bucket keeps input order. Example: [{T:a},{T:b},{T:a}] with key T gives a→[first,
     * third], b→[second]; the order of the buckets themselves is not fixed.
     */
    public static Map<String, List<Map<String, String>>> groupByValue(List<Map<String, String>> list, String key) {
        Map<String, List<Map<String, String>>> groups = new HashMap<>();
        for (Map<String, String> map : list) {
            String value = map.get(key);
            if (value != null) {
                List<Map<String, String>> groupList = groups.computeIfAbsent(value, k -> new ArrayList<>());
                groupList.add(map);
            }
        }
        return groups;
    }

    @Override
    public List<ExamDataImportEntity> getList() {
        return baseDao.getList();
    }


    @Override
    public ImportDataListVO getExamData( String id, String patientId, String orgCode) {
        ExamDataImportEntity entity = baseDao.selectById(id);
        if (null == entity) {
            throw new RenException("配置项不存在，请联系管理员");
        }

        List<KeyConfVO> keyConfVOList = baseDao.selectKeyConf();
        ImportDataListVO resData = new ImportDataListVO();
        if (StringUtils.isNotBlank(entity.getSelectViewName())) {
            resData.setNoEyeTypeData(handleExamData(entity.getSelectViewName(), patientId, keyConfVOList));
        }
        if (StringUtils.isNotBlank(entity.getSelectViewNameOd())) {
            resData.setOdData(handleExamData(entity.getSelectViewNameOd(), patientId, keyConfVOList));
        }
        if (StringUtils.isNotBlank(entity.getSelectViewNameOs())) {
            resData.setOsData(handleExamData(entity.getSelectViewNameOs(), patientId, keyConfVOList));
        }

        return resData;
    }

    @Override
    public Map<String, String> getImportData(String patientId, Integer flag, String id, String orgCode) {
        Map<String, String> resMap = new HashMap<>();
        // A blank id merges the data of every configuration; otherwise only the one named is used
        // and a missing one is an error.
        if (StringUtils.isBlank(id)) {
            List<ExamDataImportEntity> list = baseDao.selectList(new QueryWrapper<>());
            if (CollUtil.isEmpty(list)) {
                return resMap;
            } else {
                resMap = getExamData(list, patientId, flag, orgCode);
                // 移除关键字段
                resMap.remove("PATIENT_ID");
                resMap.remove("ORG_CODE");
                resMap.remove("EXAM_TIME");
                resMap.remove("EXAM_DATE");
                return resMap;
            }
        } else {
            ExamDataImportEntity entity = baseDao.selectById(id);
            if (null == entity) {
                throw new RenException("配置项不存在，请联系管理员");
            }
            resMap = getExamData(Arrays.asList(entity), patientId, flag, orgCode);

            // 移除关键字段
            resMap.remove("PATIENT_ID");
            resMap.remove("ORG_CODE");
            resMap.remove("EXAM_TIME");
            resMap.remove("EXAM_DATE");
            return resMap;
        }
    }

    private Map<String, String> getExamData(List<ExamDataImportEntity> list, String patientId, Integer flag, String orgCode) {
        Map<String, String> resMap = new HashMap<>();

        // 处理数据
        List<CompletableFuture<Map<String, String>>> futures = list.stream()
                .map(p -> CompletableFuture.supplyAsync(() -> handleData(p, patientId, flag)))
                .collect(Collectors.toList());

        // 等待所有异步操作完成并收集结果
        CompletableFuture<Void> allFutures = CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
        // join rethrows any task failure wrapped in a CompletionException, so one failing view
        // fails the whole request.
        allFutures.join(); // 等待所有任务完成

        List<Map<String, String>> results = futures.stream()
                .map(CompletableFuture::join)
                .collect(Collectors.toList());


        // Results are merged in configuration order, so a later configuration overwrites an
        // earlier one's value for the same key.
        for (Map<String, String> map : results) {
            if (!CollectionUtils.isEmpty(map)) {
                resMap.putAll(map);
            }
        }

        return MapUtils.transformUpperCase(resMap);
    }


    /**
     * 处理导入数据
     */
    private Map<String, String> handleData(ExamDataImportEntity entity, String patientId, Integer flag) {
        Map<String, String> resMap = new HashMap<>();

        // 不分眼别
        if (StringUtils.isNotBlank(entity.getSelectViewName())) {
            Map<String, String> dataMap = baseDao.getImportData(entity.getSelectViewName(), patientId, flag, DateUtils.format(new Date()));
            MapUtils.transformUpperCase(dataMap);
            if (!CollectionUtils.isEmpty(dataMap)) {
                resMap.putAll(dataMap);
            }
        }

        // 右眼
        if (StringUtils.isNotBlank(entity.getSelectViewNameOd())) {
            Map<String, String> dataMap = baseDao.getImportData(entity.getSelectViewNameOd(), patientId, flag, DateUtils.format(new Date()));
            if (!CollectionUtils.isEmpty(dataMap)) {
                resMap.putAll(dataMap);
            }
        }

        // 左眼
        if (StringUtils.isNotBlank(entity.getSelectViewNameOs())) {
            Map<String, String> dataMap = baseDao.getImportData(entity.getSelectViewNameOs(), patientId, flag, DateUtils.format(new Date()));
            if (!CollectionUtils.isEmpty(dataMap)) {
                resMap.putAll(dataMap);
            }
        }

        return resMap;
    }

    /**
     * 处理检查数据
     */
    public List<List<ImportDataVO>> handleExamData(String selectViewName, String patientId, List<KeyConfVO> keyConfVOList) {
        List<List<ImportDataVO>> dataList = new ArrayList<>();

        List<LinkedHashMap<String, String>> examDataList = baseDao.selectExamData(patientId, selectViewName);
        if (CollUtil.isEmpty(examDataList)) {
            return dataList;
        }

        for (Map<String, String> dataMap : examDataList) {
            // 处理KEY,VALUES
            dataMap = MapUtils.transformUpperCase(dataMap);
            List<ImportDataVO> dataVOList = new ArrayList<>();

            // 排除字段
            List<String> excludeFiled = new ArrayList<>();
            excludeFiled.add("PATIENT_ID");
            excludeFiled.add("EXAM_DATE");
            excludeFiled.add("ORG_CODE");
            excludeFiled.add("EYE_TYPE");

            for (String dataKey : dataMap.keySet()) {
                // The exclusion test upper-cases the key, but the key kept on the item is the
                // map's own key.
                if (excludeFiled.contains(StringUtils.upperCase(dataKey))) {
                    continue;
                }

                ImportDataVO dataVO = new ImportDataVO();
                dataVO.setKey(dataKey);
                // A null column value is sent as an empty string.
                dataVO.setValue(Objects.equals(dataMap.get(dataKey), null) ? "" : dataMap.get(dataKey));
                // The note comes from the first configuration whose keyName equals the key exactly
                // (case-sensitive), and falls back to the key itself.
                Optional<KeyConfVO> first = keyConfVOList.stream().filter(conf -> conf.getKeyName().equals(dataKey)).findFirst();
                if (first.isPresent()) {
                    dataVO.setNote(first.get().getKeyNote());
                } else {
                    dataVO.setNote(dataKey);
                }
                dataVOList.add(dataVO);
            }

            dataList.add(dataVOList);
        }

        return dataList;
    }

    static class DateDesc implements Comparator<Map<String, String>> {
        // 时间倒序
        @Override
        public int compare(Map<String, String> m1, Map<String, String> m2) {
            // Both times must parse with this pattern; if either is null the maps count as equal,
            // so rows without a time keep their relative order in a stable sort.
            Date v1 = DateUtils.stringToDate(m1.get("EXAM_TIME"), "yyyy-MM-dd HH:mm:ss");
            Date v2 = DateUtils.stringToDate(m2.get("EXAM_TIME"), "yyyy-MM-dd HH:mm:ss");
            if (null != v1 && null != v2) {
                // Reversed comparison: when m2 is later the result is positive, which puts the
                // newest row first.
                return v2.compareTo(v1);
            }
            return 0;
        }
    }

    static class DateAsc implements Comparator<Map<String, String>> {
        // 时间正序
        @Override
        public int compare(Map<String, String> m1, Map<String, String> m2) {
            Date v1 = DateUtils.stringToDate(m1.get("EXAM_TIME"), "yyyy-MM-dd HH:mm:ss");
            Date v2 = DateUtils.stringToDate(m2.get("EXAM_TIME"), "yyyy-MM-dd HH:mm:ss");
            if (null != v1 && null != v2) {
                // Natural order, so the oldest row comes first.
                return v1.compareTo(v2);
            }
            return 0;
        }
    }
}
