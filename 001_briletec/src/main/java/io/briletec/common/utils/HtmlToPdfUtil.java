/*
 * Renders an HTML string into a landscape PDF file on local disk and returns an UploadEntity
 * describing where it was written. FileUtils.getFileDirPath supplies a generated file name and a
 * relative directory, which are joined under the caller's ftpPath to form the output path. iText
 * then builds the PDF with a page size chosen from pageSize and extra fonts registered for the
 * HTML conversion. The returned entity holds only the relative path, not ftpPath, so callers must
 * prepend the same root to reach the file.
 */
package io.briletec.common.utils;

import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.resolver.font.DefaultFontProvider;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.font.FontProvider;

import io.briletec.modules.upload.entity.FileInfoEntity;
import io.briletec.modules.upload.entity.UploadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.StringUtils;

public class HtmlToPdfUtil {
    
    public static UploadEntity html2Pdf(String pageSize, String content, String ftpPath, String dir) {
        FileInfoEntity fileInfoEntity = FileUtils.getFileDirPath(dir,"pdf");
        String fileNewName = fileInfoEntity.getFileName();
        String fileDirPath = fileInfoEntity.getFilePath();
        // For example, root R, directory D and name N give the file R/D/N, while the entity below
        // records only D/N.
        String filePath = ftpPath + "/" + fileDirPath + "/" + fileNewName;
        File dest = new File(filePath);
        // Creating any missing parent directories keeps FileOutputStream from failing on a new
        // directory; the mkdirs result is not checked, so a failure shows up as an exception when
        // the stream is opened.
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        // Try-with-resources closes the stream after the PDF is closed. Any exception from
        // writing, font loading or conversion is rethrown unchecked, so no entity is returned when
        // a step fails.
        try(OutputStream os = new FileOutputStream(dest)){
            PdfWriter pdfWriter = new PdfWriter(os);
            PdfDocument pdf = new PdfDocument(pdfWriter);
            // The name is matched case-insensitively but is not trimmed, and every branch rotates
            // the size to landscape. For example, "b5" gives landscape B5, while null, blank, "
            // A4" or an unknown name such as "Letter" all fall through to landscape A4.
            if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A0")){
                pdf.setDefaultPageSize(PageSize.A0.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A1")){
                pdf.setDefaultPageSize(PageSize.A1.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A2")){
                pdf.setDefaultPageSize(PageSize.A2.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A3")){
                pdf.setDefaultPageSize(PageSize.A3.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A4")){
                pdf.setDefaultPageSize(PageSize.A4.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A5")){
                pdf.setDefaultPageSize(PageSize.A5.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A6")){
                pdf.setDefaultPageSize(PageSize.A6.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A7")){
                pdf.setDefaultPageSize(PageSize.A7.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A8")){
                pdf.setDefaultPageSize(PageSize.A8.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A9")){
                pdf.setDefaultPageSize(PageSize.A9.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("A10")){
                pdf.setDefaultPageSize(PageSize.A10.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B0")){
                pdf.setDefaultPageSize(PageSize.B0.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B1")){
                pdf.setDefaultPageSize(PageSize.B1.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B2")){
                pdf.setDefaultPageSize(PageSize.B2.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B3")){
                pdf.setDefaultPageSize(PageSize.B3.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B4")){
                pdf.setDefaultPageSize(PageSize.B4.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B5")){
                pdf.setDefaultPageSize(PageSize.B5.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B6")){
                pdf.setDefaultPageSize(PageSize.B6.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B7")){
                pdf.setDefaultPageSize(PageSize.B7.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B8")){
                pdf.setDefaultPageSize(PageSize.B8.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B9")){
                pdf.setDefaultPageSize(PageSize.B9.rotate());
            }else if(StringUtils.isNotBlank(pageSize) && pageSize.equalsIgnoreCase("B10")){
                pdf.setDefaultPageSize(PageSize.B10.rotate());
            }else {
                pdf.setDefaultPageSize(PageSize.A4.rotate());
            }
            //----微软雅黑
            ConverterProperties converterProperties = new ConverterProperties();
            // The three flags register the standard PDF fonts, the fonts shipped with html2pdf and
            // the system fonts. The two font files added next extend that set, so glyphs the
            // defaults lack can still be resolved.
            FontProvider fontProvider=new DefaultFontProvider(true,true,true);
            fontProvider.addFont("/fonts/msyh.ttf");
            fontProvider.addFont("/fonts/YaHeiBold.ttf");
            converterProperties.setFontProvider(fontProvider);
            // The HTML is laid out on pages of the default size set above, so the size must be
            // chosen before this call.
            HtmlConverter.convertToPdf(content, pdf,converterProperties);
            // Closing the document flushes the remaining PDF structure to the file before the
            // stream itself is closed.
            pdf.close();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        UploadEntity dto = new UploadEntity();
        // filePath is relative to ftpPath. fileName and fileNewName both hold the generated name,
        // because no source file name is available here.
        dto.setFilePath(fileDirPath + "/" + fileNewName);
        dto.setFileName(fileNewName);
        dto.setFileNewName(fileNewName);
        dto.setFileDirPath(fileDirPath);
        return dto;
    }
}
