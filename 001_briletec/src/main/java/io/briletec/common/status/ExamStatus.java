/*
 * Exam status values from 0 to 700 with gaps between them. They are boxed Integers, and most are
 * above the 127 cache limit, so compare them with equals rather than ==.
 */
package io.briletec.common.status;

public interface ExamStatus {
    Integer DEL_EXAM=0;
    Integer INFORMATION_REGISTER=5;
    Integer ADD_DATA=10;
    Integer APPLY_RESERVATION=100;
    Integer RESERVATION_COMMIT=200;
    Integer EXAM_COMMIT=300;
    Integer STOP_EXAM=350;
    Integer EXAM_FINISH=400;
    Integer NO_WRITE_REPORT=430;
    Integer DRAFT_REPORT=450;
    Integer INITIAL_REPORT=500;
    Integer REVIEW_FAIL=550;
    Integer REVIEW_REPORT=600;
    Integer COMMIT_REPORT=700;
}
