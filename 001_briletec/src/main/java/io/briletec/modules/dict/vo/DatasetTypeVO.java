/*
 * Serializable value object pairing a dataset category code with its display name, with
 * Lombok-generated accessors and equals.
 */
package io.briletec.modules.dict.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("数据集类型VO")
public class DatasetTypeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据集分类
	 */
	private Integer datasetType;

	/**
	 * 数据集类型名称
	 */
	private String datasetName;

}
