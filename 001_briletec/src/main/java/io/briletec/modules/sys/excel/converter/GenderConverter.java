/*
 * Converts gender between Excel string cells and Integer codes, registered for Integer fields and
 * string cells through the two support methods.
 */
package io.briletec.modules.sys.excel.converter;

import com.alibaba.excel.converters.Converter;
import com.alibaba.excel.enums.CellDataTypeEnum;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.metadata.GlobalConfiguration;
import com.alibaba.excel.metadata.property.ExcelContentProperty;

/**
 * 性别转换
 */
public class GenderConverter implements Converter<Integer> {
    @Override
    public Class supportJavaTypeKey() {
        return Integer.class;
    }
    @Override
    public CellDataTypeEnum supportExcelTypeKey() {
        return CellDataTypeEnum.STRING;
    }
    @Override
    public Integer convertToJavaData(CellData cellData, ExcelContentProperty contentProperty, GlobalConfiguration globalConfiguration) {
        // Reading maps 男 to 0 and 女 to 1, and any other text, including an empty cell string,
        // falls to 2.
        if(cellData.getStringValue().equals("男")){
            return 0;
        }else if(cellData.getStringValue().equals("女")){
            return 1;
        }else {
            return 2;
        }
    }
    @Override
    public CellData convertToExcelData(Integer value, ExcelContentProperty contentProperty, GlobalConfiguration globalConfiguration) {
        // Writing reverses the mapping: 0 gives 男 and 1 gives 女, while 2 or any other number such
        // as 5 gives 保密, so an unrecognised read comes back as 保密.
        if(value==0){
            return new CellData("男");
        }else if(value==1){
            return new CellData("女");
        }else {
            return new CellData("保密");
        }
    }
}
