/*
 * Serializable Lombok holder for one exam's PDF record, the type YtDao.getAsyncPdfInfo returns. It
 * carries patient, exam, doctor and hospital details and the file's location.
 */
package io.briletec.modules.outside.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AsyncYtPdfDTO  implements Serializable {
    private static final long serialVersionUID = 1L;

    private  String patientIdNumber ;
    private String id ;
    private  String uuid;
    private String examItem;
    private String tcName;//登记的用户姓名
    private String examNo; //和uuid类似
    private  String fileBase;  //地址
    private String examDoctorId;
    private  String examDoctorName;
    /**
     * Exam time is kept as a plain String, so no date parsing happens in this class.
     */
    private String examTime;
    private String hospitalCode;
    private String patientName;


}
