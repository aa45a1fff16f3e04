/*
 * Declares the service for show-configuration entities linked to one configuration id. It writes a
 * list of show-conf ids for that id, deletes by configuration ids and reads the stored ids back.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.entity.DictDataExtractShowConfEntity;

import java.util.List;

public interface DictDataExtractShowService extends BaseService<DictDataExtractShowConfEntity> {
    void saveOrUpdate(String id, List<String> showConfIds);

    void deleteByConfIds(List<String> ids);

    List<String> getDataExtractShowConfIds(String id);
}
