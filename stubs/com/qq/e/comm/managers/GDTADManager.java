// Stand-in for GDT com.qq.e.comm.managers.GDTADManager: only probed by Class.forName.
package com.qq.e.comm.managers;

public class GDTADManager {
}
