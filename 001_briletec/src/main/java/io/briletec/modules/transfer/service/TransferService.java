/*
 * Runs four patient queries asynchronously, each writing its result into a ConcurrentHashMap that
 * the caller supplies and returning a Future that completes with true. Because the map is shared
 * across threads, each method touches only its own keys. The caller can wait on the returned
 * Futures to know when the map is filled.
 */
package io.briletec.modules.transfer.service;

import cn.hutool.core.collection.CollUtil;

import io.briletec.modules.qgpatientview.vo.IopVO;
import io.briletec.modules.qgpatientview.vo.VaVO;
import io.briletec.modules.transfer.dao.TransferDao;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class TransferService {

    @Autowired
    private TransferDao transferDao;

    @Async
    public Future<Boolean> getShiLiGen(String patientId, ConcurrentHashMap<String, Object> resMap) {

        List<VaVO> list = transferDao.getShiLiGen(patientId);
        // A non-empty list is stored whole, with its final row under shiliLast; for example, three
        // rows give the third. An empty result removes both keys, so none from an earlier fill
        // remain.
        if (CollUtil.isNotEmpty(list)) {
            resMap.put("shili", list);
            resMap.put("shiliLast", list.get(list.size() - 1));
        } else {
            resMap.remove("shili");
            resMap.remove("shiliLast");
        }
        return new AsyncResult(true);
    }

    @Async
    public Future<Boolean> getYanyaGen(String patientId, ConcurrentHashMap<String, Object> resMap) {

        List<IopVO> list = transferDao.getYanyaGen(patientId);
        if (CollUtil.isNotEmpty(list)) {
            resMap.put("yanya", list);
            resMap.put("yanyaLast", list.get(list.size() - 1));
        } else {
            resMap.remove("yanya");
            resMap.remove("yanyaLast");
        }
        return new AsyncResult(true);
    }

    @Async
    public Future<Boolean> getDNYanguang(String patientId, ConcurrentHashMap<String, Object> resMap) {

        // Stores the list even when it is empty; ConcurrentHashMap rejects null values, so a null
        // from the DAO would throw.
        resMap.put("dNyanguang", transferDao.getDNYanguang(patientId));
        return new AsyncResult(true);
    }

    @Async
    public Future<Boolean> getZJYanguang(String patientId, ConcurrentHashMap<String, Object> resMap) {

        resMap.put("zJyanguang", transferDao.getZJYanguang(patientId));
        return new AsyncResult(true);
    }
}
