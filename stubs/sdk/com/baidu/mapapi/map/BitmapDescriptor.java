// Stand-in for the Baidu map SDK marker image (com.baidu.mapapi.map.BitmapDescriptor). Nothing is
// drawn, so it holds nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
