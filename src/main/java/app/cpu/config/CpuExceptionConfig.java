/*
 * Carries the switches and limits that CpuDetector.start reads. open decides whether detection
 * starts or stops, and collectAllProcess allows detection outside the main process. The process
 * and thread limits default to 3, 6 and 0.05.
 */
package app.cpu.config;

import java.util.Map;

public class CpuExceptionConfig  {

    public boolean open;

    public boolean collectMainThread;

    public double maxProcessBackCpuSpeed = 3;

    public double maxProcessForeCpuSpeed = 6;

    public double maxThreadCpuRate = 0.05;

    public boolean collectAllProcess;

    /**
     * Both scene maps stay null unless they are assigned, and toString then prints them as null.
     */
    public Map<String, Double> backSceneMaxSpeedMap;

    public Map<String, Double> foreSceneMaxSpeedMap;

    @Override
    public String toString() {
        return "CpuExceptionConfig{" +
                "isOpen=" + open +
                ", isCollectMainThread=" + collectMainThread +
                ", maxProcessBackCpuSpeed=" + maxProcessBackCpuSpeed +
                ", maxProcessForeCpuSpeed=" + maxProcessForeCpuSpeed +
                ", maxThreadCpuRate=" + maxThreadCpuRate +
                ", isCollectAllProcess=" + collectAllProcess +
                ", backSceneMaxSpeedMap=" + backSceneMaxSpeedMap +
                ", foreSceneMaxSpeedMap=" + foreSceneMaxSpeedMap +
                '}';
    }
}
