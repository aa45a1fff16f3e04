/*
 * Reads a processor identifier once and caches it in a static field. On Windows it parses wmic
 * output; elsewhere it tries dmidecode, then the machine-id files. Each path, and the shared
 * process runner, returns an empty string on failure instead of throwing.
 */
package io.briletec.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 机器码工具：读取本机的 CPU 序列号（处理器 ID），用于授权校验。
 * Windows 取 wmic 的 ProcessorId；Linux 取 dmidecode 的处理器 ID（按与 ProcessorId 相同的字节序），
 * 无权限读取时退回系统的 machine-id。读取不到时返回空字符串。
 */
public class MachineCodeUtil {

    /**
     * volatile so a value read by one thread is seen by the others; racing first calls may each do
     * the read and store the same result.
     */
    private static volatile String cpuId;

    private MachineCodeUtil() {
    }

    /**
     * 获取本机 CPU 序列号（大写，无空格）
     */
    public static String getCpuId() {
        String id = cpuId;
        // An empty result is not treated as cached, so a failed read is retried on the next call.
        if (id == null || id.isEmpty()) {
            id = readCpuId();
            cpuId = id;
        }
        return id;
    }

    private static String readCpuId() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        // Matches any os.name that contains "win", such as the Windows family names.
        if (os.contains("win")) {
            return windowsProcessorId();
        }
        String id = dmidecodeProcessorId();
        if (!id.isEmpty()) {
            return id;
        }
        return machineId();
    }

    private static String windowsProcessorId() {
        String output = exec("wmic", "cpu", "get", "ProcessorId");
        // \R splits on any line break, including the Windows \r\n.
        for (String line : output.split("\\R")) {
            String value = line.trim();
            // wmic prints a "ProcessorId" header and blank lines, so the first other line is the
            // value and only the first processor is used.
            if (!value.isEmpty() && !"ProcessorId".equalsIgnoreCase(value)) {
                return value.toUpperCase(Locale.ROOT);
            }
        }
        return "";
    }

    /**
     * dmidecode 输出形如 "ID: 57 06 05 00 FF FB EB BF"，按字节倒序拼成 "BFEBFBFF00050657"
     */
    private static String dmidecodeProcessorId() {
        String output = exec("dmidecode", "-t", "processor");
        for (String line : output.split("\\R")) {
            String value = line.trim();
            // Only the first "ID:" line is used, which is the first processor listed.
            if (value.startsWith("ID:")) {
                String[] bytes = value.substring(3).trim().split("\\s+");
                StringBuilder sb = new StringBuilder();
                for (int i = bytes.length - 1; i >= 0; i--) {
                    sb.append(bytes[i]);
                }
                return sb.toString().toUpperCase(Locale.ROOT);
            }
        }
        return "";
    }

    private static String machineId() {
        // The two paths are tried in order; an unreadable, empty or failing file moves on to the
        // next.
        for (String file : new String[]{"/etc/machine-id", "/var/lib/dbus/machine-id"}) {
            Path path = Paths.get(file);
            try {
                if (Files.isReadable(path)) {
                    String value = new String(Files.readAllBytes(path), StandardCharsets.UTF_8).trim();
                    if (!value.isEmpty()) {
                        return value.toUpperCase(Locale.ROOT);
                    }
                }
            } catch (IOException ignored) {
                // 读下一个
            }
        }
        return "";
    }

    private static String exec(String... command) {
        Process process = null;
        try {
            // Merging stderr into stdout lets one reader drain all output, so the child cannot
            // block on a full error pipe.
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // The output is read to the end before waiting, because a child that writes more
                // than the pipe buffer holds would stall until read.
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }
            // A child still running after 10 seconds, or one that exits non-zero, gives an empty
            // result even if it printed text.
            if (!process.waitFor(10, TimeUnit.SECONDS) || process.exitValue() != 0) {
                return "";
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
            return "";
        } finally {
            if (process != null) {
                // Kills the child in every outcome, including a timeout where it is still running.
                process.destroy();
            }
        }
    }
}
