/*
 * Integer codes for the save (1), update (2), delete (3) and get (4) operation types.
 */
package io.briletec.common.code;

public interface OperaTypeCode {
    int SAVE = 1;
    int UPDATE = 2;
    int DELETE = 3;
    int GET=4;
}
