/*
 * Bean Validation wrapper: one Validator, built once at class load and shared by all calls, checks
 * an object, and the first violation becomes a RenException.
 */
package io.briletec.common.validator;

import io.briletec.common.exception.RenException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

/**
 * hibernate-validator 校验工具：校验失败时以第一条提示信息抛出 RenException
 */
public class ValidatorUtils {

    private static final Validator VALIDATOR;

    static {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        VALIDATOR = factory.getValidator();
    }

    private ValidatorUtils() {
    }

    /**
     * 校验对象
     *
     * @param object 待校验对象
     * @param groups 待校验的组；不传时校验 javax.validation 的默认组
     */
    public static void validateEntity(Object object, Class<?>... groups) throws RenException {
        // Checked first because Validator.validate rejects null with IllegalArgumentException
        // rather than RenException.
        if (object == null) {
            throw new RenException("参数不能为空");
        }
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object, groups);
        if (!violations.isEmpty()) {
            // The violation set has no fixed order, so when there are several violations, which
            // message is reported is not fixed.
            ConstraintViolation<Object> violation = violations.iterator().next();
            throw new RenException(violation.getMessage());
        }
    }
}
