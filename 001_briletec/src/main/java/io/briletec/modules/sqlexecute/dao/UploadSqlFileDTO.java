/*
 * Declares an empty class with no fields or methods.
 */
package io.briletec.modules.sqlexecute.dao;

public class UploadSqlFileDTO {
}
