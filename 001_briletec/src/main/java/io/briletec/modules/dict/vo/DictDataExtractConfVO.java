/*
 * Groups a list of extraction configuration DTOs under one database user and table name, with
 * Lombok-generated accessors.
 */
package io.briletec.modules.dict.vo;

import io.briletec.modules.dict.dto.DictDataExtractConfDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DictDataExtractConfVO implements Serializable {

	private String dbUser;

	private String tableName;

	private List<DictDataExtractConfDTO> childrenList;

}
