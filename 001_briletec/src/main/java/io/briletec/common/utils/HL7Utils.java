package io.briletec.common.utils;

import ca.uhn.hl7v2.DefaultHapiContext;
import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.HapiContext;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Structure;
import ca.uhn.hl7v2.model.v24.datatype.CX;
import ca.uhn.hl7v2.model.v24.segment.DG1;
import ca.uhn.hl7v2.model.v24.segment.PID;
import ca.uhn.hl7v2.parser.Parser;

public class HL7Utils {

    public static String parseHL7Message(String hl7Message) throws HL7Exception {
        // Create a HAPI context and its pipe parser
        HapiContext context = new DefaultHapiContext();
        Parser parser = context.getPipeParser();
        if (hl7Message == null) hl7Message = "MSH|^~\\&|HIS_InPatient|SampleHis|TECH|SampleHis|20191015094407|pv1|ADT^A01|2323B725-8034-4182-926F-2972CF2C2D55|P|2.4|||||CHN\n" +
                "EVN|A01|20191015094407\n" +
                "PID|1|53271^^^&PATID|53271^^^&PATID~19037084^^^&BLH~1001280474^^^&BRKH^2~000000190001010000^^^&SFZH~0^^^&YEXH||张三||19590310000000|F||||||||D^已婚||||||01^汉族||||||156^中国\n" +
                "PV1|1|I|10400103^胃肠外科西^^^^^11106^六病区||||||||||||||||53422|2111~退休住院医保||||||||||||||||||||0||||20191015094400||||||53422\n" +
                "PV2||||||||||||||||||||||||||||||||||||N\n" +
                "DG1|||I84.201^混合痔|||0|0\n" +
                "DG1|||K60.200^肛裂|||1|0";
        try {
            // Parse the HL7 message string
            Message message = parser.parse(hl7Message.replace("\u000b", "")
                    .replace("\n", "\r\n")
                    .replace("\u001c", ""));

            // Access the PID segment
            PID patient  = (PID) message.get("PID");
            if(null != patient ){
                System.out.println("PID" + patient.getSetIDPID() + "patient id:" + patient.getPatientID());
            }

            System.out.println("-----------------------------");

            CX[] cxes = patient.getPatientIdentifierList();
            System.out.println("PATID：" + cxes[0].getID().getValue());
            System.out.println("BLH：" + cxes[1].getID().getValue());
            System.out.println("BRKH：" + cxes[2].getID().getValue());
            System.out.println("SFZH：" + cxes[3].getID().getValue());
            System.out.println("YEXH：" + cxes[4].getID().getValue());

            System.out.println("-----------------------------");

            // Extract the DG1 segments (diagnoses)
            Structure[] dg1Structures = message.getAll("DG1");
            for (Structure structure : dg1Structures) {
                DG1 dg1 = (DG1) structure;

                // Extract diagnosis information
                String setId = dg1.getSetIDDG1().getValue();
                String diagnosisCode = dg1.getDiagnosisCodeDG1().getIdentifier().getValue();
                String diagnosisDescription = dg1.getDiagnosisCodeDG1().getText().getValue();
                String diagnosisType = dg1.getDiagnosisType().getValue();

                // Print or process the diagnosis information
                System.out.println("DG1 Set ID: " + setId);
                System.out.println("Diagnosis Code: " + diagnosisCode);
                System.out.println("Diagnosis Description: " + diagnosisDescription);
                System.out.println("Diagnosis Type: " + diagnosisType);

                System.out.println("-----------------------------");
            }

        } catch (Exception e) {
            System.err.println("Error parsing HL7 message: " + e.getMessage());
            throw new HL7Exception(e);
        }
        return null;
    }
}
