/*
 * A serializable value object, with Lombok-generated accessors, for one exam record: its item,
 * upload device, room, checking doctor and check time.
 */
package io.briletec.modules.examdatabrowse.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class RegisterDataSourceVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String examineItem;
    private String uploadDevice;
    private String roomName;
    private String checkDoctor;
    private Date checkTime;
}
