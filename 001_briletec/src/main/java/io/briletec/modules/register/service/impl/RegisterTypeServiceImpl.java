/*
 * Manages registration types, converting DTOs to entities and back. Saving or updating a record
 * marked as default first clears the default mark on every record with the same type flag, so
 * through these methods the record saved last as default is the only default within its type flag.
 * Lists are filtered by type flag and an optional name, then sorted by sort index.
 */
package io.briletec.modules.register.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.register.dao.RegisterTypeDao;
import io.briletec.modules.register.dto.RegisterTypeDTO;
import io.briletec.modules.register.entity.RegisterTypeEntity;
import io.briletec.modules.register.service.RegisterTypeService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 登记类别管理
 * 
 */
@Service
public class RegisterTypeServiceImpl extends BaseServiceImpl<RegisterTypeDao, RegisterTypeEntity> implements RegisterTypeService {

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void save(RegisterTypeDTO dto) {
		RegisterTypeEntity entity = ConvertUtils.sourceToTarget(dto, RegisterTypeEntity.class);

		//默认登记类别存在，先把以前默认登记类别关闭
		if(dto.getIsDefault()==1){
			RegisterTypeEntity typeEntity = new RegisterTypeEntity();
			typeEntity.setIsDefault(0);
			// Only isDefault is non-null on this entity, so the update writes 0 to that column for
			// every row with the new record's type flag and leaves other columns alone.
			baseDao.update(typeEntity,new QueryWrapper<RegisterTypeEntity>().eq("type_flag",entity.getTypeFlag()));
		}

		// Runs after the reset so that the reset does not clear the new default.
		insert(entity);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void update(RegisterTypeDTO dto) {
		RegisterTypeEntity entity = ConvertUtils.sourceToTarget(dto, RegisterTypeEntity.class);

		//默认登记类别存在，先把以前默认登记类别关闭
		if(dto.getIsDefault()==1){
			RegisterTypeEntity typeEntity = new RegisterTypeEntity();
			typeEntity.setIsDefault(0);
			// The record being edited is cleared as well; the updateById below sets it back to 1.
			baseDao.update(typeEntity,new QueryWrapper<RegisterTypeEntity>().eq("type_flag",entity.getTypeFlag()));
		}

		// When no row matches the id, the transaction is marked rollback-only, so the default
		// reset above is undone too, yet no exception reaches the caller.
		if(baseDao.updateById(entity) == 0){
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
	}

	@Override
	public void delete(String[] ids) {
		deleteBatchIds(Arrays.asList(ids));
	}

	@Override
	public RegisterTypeDTO getInfo(String id) {
		RegisterTypeEntity entity = baseDao.selectById(id);
		return ConvertUtils.sourceToTarget(entity, RegisterTypeDTO.class);
	}

	@Override
	public List<RegisterTypeDTO> getList(Integer typeFlag, String typeName) {
		List<RegisterTypeEntity> list = baseDao.selectList(new QueryWrapper<RegisterTypeEntity>()
				.eq("TYPE_FLAG",typeFlag)
				.eq(StringUtils.isNotBlank(typeName),"TYPE_NAME",typeName)
				.orderByAsc("SORT_INDEX"));

		return ConvertUtils.sourceToTarget(list, RegisterTypeDTO.class);
	}
}
