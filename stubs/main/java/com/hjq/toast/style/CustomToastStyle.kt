// stand-in for Toaster's CustomToastStyle (com.hjq.toast.style): layout, gravity and offsets of a toast
package com.hjq.toast.style

class CustomToastStyle(val layoutId: Int, val gravity: Int, val xOffset: Int, val yOffset: Int)
