/*
 * Generic MyBatis-Plus service base. Each subclass binds M to its DAO and T to its entity, and
 * currentMapperClass and currentModelClass read these back from the subclass's generic superclass
 * to build batch statements. Single-row operations call the injected baseDao, and
 * SqlHelper.retBool turns the affected-row count into a boolean. Batch insert and update run one
 * statement per entity, in batches, inside a transaction. For paged custom queries, getPage parses
 * the paging keys and puts the Page into the same params map under PAGE_OBJECT, and getPageData
 * converts the resulting records to a target class.
 */
package io.briletec.common.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.enums.SqlMethod;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.toolkit.SqlHelper;

import io.briletec.common.dao.BaseDao;
import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.ConvertUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.binding.MapperMethod;
import org.apache.ibatis.logging.Log;
import org.apache.ibatis.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基础服务类，所有ServiceImpl都要继承
 */
public abstract class BaseServiceImpl<M extends BaseDao<T>, T> implements BaseService<T> {

    /**
     * 当前页码的参数名
     */
    public static final String PAGE = "page";
    /**
     * 每页显示记录数的参数名
     */
    public static final String LIMIT = "limit";
    /**
     * 排序字段的参数名
     */
    public static final String ORDER_FIELD = "orderField";
    /**
     * 排序方式的参数名
     */
    public static final String ORDER = "order";
    /**
     * 升序
     */
    public static final String ASC = "asc";
    /**
     * getPage 把分页对象放入 params 时使用的键：
     * 以 params 为唯一参数的自定义查询会被 MyBatis-Plus 分页插件分页并统计总数
     */
    public static final String PAGE_OBJECT = "pageObject";

    /**
     * Sizes used by the no-size overloads: 100 rows per batch for inserts and 30 for updates by
     * id.
     */
    private static final int DEFAULT_BATCH_SIZE = 100;
    private static final int DEFAULT_UPDATE_BATCH_SIZE = 30;

    /**
     * Passed to SqlHelper.executeBatch; getClass() gives each subclass its own logger name.
     */
    private final Log log = LogFactory.getLog(getClass());

    @Autowired
    protected M baseDao;

    /**
     * 获取分页对象，并放入 params（键 {@link #PAGE_OBJECT}）
     *
     * @param params            分页查询参数：page、limit（字符串或数字），可选 orderField、order
     * @param defaultOrderField 默认排序字段（为空则不排序）
     * @param isAsc             默认排序方式是否升序
     */
    protected IPage<T> getPage(Map<String, Object> params, String defaultOrderField, boolean isAsc) {
        // Example: page "2" with limit absent gives curPage 2 and limit 10, while a page of "abc"
        // throws RenException.
        long curPage = toLong(params.get(PAGE), 1L);
        long limit = toLong(params.get(LIMIT), 10L);

        Page<T> page = new Page<>(curPage, limit);
        // This changes the caller's map; the query must receive this same map for the page to be
        // applied.
        params.put(PAGE_OBJECT, page);

        // 前端字段排序
        String orderField = params.get(ORDER_FIELD) == null ? null : params.get(ORDER_FIELD).toString();
        // orderField ends up in an ORDER BY, so only letters, digits, "_" and "." are allowed:
        // "create_date" passes, but "id desc" (it has a space) throws.
        if (isNotBlank(orderField) && !orderField.matches("[A-Za-z0-9_.]+")) {
            throw new RenException("排序字段错误：" + orderField);
        }
        String order = params.get(ORDER) == null ? null : params.get(ORDER).toString();
        // A front-end sort needs both a field and a direction and then replaces the default. A
        // field without a direction falls through to the default sort.
        if (isNotBlank(orderField) && isNotBlank(order)) {
            // Any direction other than "asc" (case ignored) sorts descending, so both "DESC" and
            // "x" give desc.
            page.addOrder(ASC.equalsIgnoreCase(order) ? OrderItem.asc(orderField) : OrderItem.desc(orderField));
            return page;
        }

        // 默认排序
        if (isNotBlank(defaultOrderField)) {
            page.addOrder(isAsc ? OrderItem.asc(defaultOrderField) : OrderItem.desc(defaultOrderField));
        }
        return page;
    }

    protected <D> PageData<D> getPageData(List<?> list, long total, Class<D> target) {
        // Converts each record to the target class with ConvertUtils and pairs the list with the
        // given total.
        List<D> targetList = ConvertUtils.sourceToTarget(list, target);
        return new PageData<>(targetList, total);
    }

    protected <D> PageData<D> getPageData(IPage<?> page, Class<D> target) {
        return getPageData(page.getRecords(), page.getTotal(), target);
    }

    /**
     * 把 params 中指定键的非空字符串值改为模糊匹配形式 %值%
     */
    protected void paramsToLike(Map<String, Object> params, String... likes) {
        // Only non-blank String values change: patientName "张" becomes "%张%", while numbers and
        // blanks stay as they are. Calling it twice on the same map wraps the value again.
        for (String like : likes) {
            Object val = params.get(like);
            if (val instanceof String && isNotBlank((String) val)) {
                params.put(like, "%" + val + "%");
            }
        }
    }

    @Override
    public boolean insert(T entity) {
        return SqlHelper.retBool(baseDao.insert(entity));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertBatch(Collection<T> entityList) {
        return insertBatch(entityList, DEFAULT_BATCH_SIZE);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertBatch(Collection<T> entityList, int batchSize) {
        // A null or empty collection returns false without any database call.
        if (entityList == null || entityList.isEmpty()) {
            return false;
        }
        // The statement id is resolved from the subclass's mapper class, so currentMapperClass
        // must return the DAO that T is mapped by.
        String sqlStatement = SqlHelper.getSqlStatement(currentMapperClass(), SqlMethod.INSERT_ONE);
        return SqlHelper.executeBatch(currentModelClass(), log, entityList, batchSize,
                (sqlSession, entity) -> sqlSession.insert(sqlStatement, entity));
    }

    @Override
    public boolean updateById(T entity) {
        return SqlHelper.retBool(baseDao.updateById(entity));
    }

    @Override
    public boolean update(T entity, Wrapper<T> updateWrapper) {
        return SqlHelper.retBool(baseDao.update(entity, updateWrapper));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchById(Collection<T> entityList) {
        return updateBatchById(entityList, DEFAULT_UPDATE_BATCH_SIZE);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchById(Collection<T> entityList, int batchSize) {
        if (entityList == null || entityList.isEmpty()) {
            return false;
        }
        String sqlStatement = SqlHelper.getSqlStatement(currentMapperClass(), SqlMethod.UPDATE_BY_ID);
        return SqlHelper.executeBatch(currentModelClass(), log, entityList, batchSize, (sqlSession, entity) -> {
            // The updateById statement expects the entity under Constants.ENTITY, hence this
            // wrapper map.
            MapperMethod.ParamMap<T> param = new MapperMethod.ParamMap<>();
            param.put(Constants.ENTITY, entity);
            sqlSession.update(sqlStatement, param);
        });
    }

    @Override
    public T selectById(Serializable id) {
        return baseDao.selectById(id);
    }

    @Override
    public boolean deleteById(Serializable id) {
        return SqlHelper.retBool(baseDao.deleteById(id));
    }

    @Override
    public boolean deleteBatchIds(Collection<? extends Serializable> idList) {
        // A null or empty list returns false and does not call the DAO.
        if (idList == null || idList.isEmpty()) {
            return false;
        }
        return SqlHelper.retBool(baseDao.deleteBatchIds(idList));
    }

    @SuppressWarnings("unchecked")
    private Class<M> currentMapperClass() {
        // Index 0 is M and index 1 is T, as declared in BaseServiceImpl<M, T>. This resolves only
        // when the runtime subclass fixes both type arguments.
        return (Class<M>) ReflectionKit.getSuperClassGenericType(getClass(), BaseServiceImpl.class, 0);
    }

    @SuppressWarnings("unchecked")
    private Class<T> currentModelClass() {
        return (Class<T>) ReflectionKit.getSuperClassGenericType(getClass(), BaseServiceImpl.class, 1);
    }

    /**
     * Null or blank gives the default. Otherwise the trimmed toString is parsed, so Integer 3 and
     * " 3 " both give 3, while "1.5" throws RenException.
     */
    private static long toLong(Object value, long defaultValue) {
        if (value == null || value.toString().trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            throw new RenException("分页参数错误：" + value);
        }
    }

    /**
     * Blank means null, empty or whitespace only.
     */
    private static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }

}
