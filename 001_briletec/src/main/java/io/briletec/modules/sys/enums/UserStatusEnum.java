/*
 * Names the two integer values stored in a user's status column; value() exposes them for
 * comparison with the Integer field.
 */
package io.briletec.modules.sys.enums;

/**
 * 用户状态
 */
public enum UserStatusEnum {
    /**
     * 停用（锁定）
     */
    DISABLE(0),
    /**
     * 正常
     */
    ENABLED(1);

    private final int value;

    UserStatusEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
