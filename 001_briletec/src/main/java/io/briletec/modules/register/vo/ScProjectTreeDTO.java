/*
 * Carries one node of an inspection project tree, adding a display name, a sort position and a
 * leaf-or-category flag to what TreeNode holds. Equality, hashing and text output are built from
 * these three fields alone.
 */
package io.briletec.modules.register.vo;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "检查项目树形结构DTO")
public class ScProjectTreeDTO extends TreeNode implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "名称")
	private String name;

	@ApiModelProperty(value = "排序")
	private Integer sortIndex;

	/**
	 * Two nodes are equal when name, sortIndex and isItem all match, with null equal only to null.
	 * Fields inherited from TreeNode are not compared, so nodes at different tree positions that
	 * share these three values count as equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ScProjectTreeDTO)) return false;
		final ScProjectTreeDTO other = (ScProjectTreeDTO) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		final Object this$sortIndex = this.getSortIndex();
		final Object other$sortIndex = other.getSortIndex();
		if (this$sortIndex == null ? other$sortIndex != null : !this$sortIndex.equals(other$sortIndex)) return false;
		final Object this$isItem = this.getIsItem();
		final Object other$isItem = other.getIsItem();
		if (this$isItem == null ? other$isItem != null : !this$isItem.equals(other$isItem)) return false;
		return true;
	}

	/**
	 * Lets a subclass refuse equality with this type, which keeps equals symmetric when a subclass
	 * adds fields of its own.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ScProjectTreeDTO;
	}

	/**
	 * Folds the same three fields that equals checks, using multiplier 59 and 43 for null. With
	 * all three null the result is ((1*59+43)*59+43)*59+43 = 357642.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $sortIndex = this.getSortIndex();
		result = result * PRIME + ($sortIndex == null ? 43 : $sortIndex.hashCode());
		final Object $isItem = this.getIsItem();
		result = result * PRIME + ($isItem == null ? 43 : $isItem.hashCode());
		return result;
	}

	public String getName() {
		return this.name;
	}

	public Integer getSortIndex() {
		return this.sortIndex;
	}

	@ApiModelProperty(value = "1:检查项目，0：分类")
	private String isItem;// 是否是最终项目，1:检查项目，0：分类

	public String getIsItem() {
		return this.isItem;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setSortIndex(final Integer sortIndex) {
		this.sortIndex = sortIndex;
	}

	public void setIsItem(final String isItem) {
		this.isItem = isItem;
	}

	@Override
	public String toString() {
		return "ScProjectTreeDTO(name=" + this.getName() + ", sortIndex=" + this.getSortIndex() + ", isItem=" + this.getIsItem() + ")";
	}
}
