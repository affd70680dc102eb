package com.valrira.photomaker;

/**
 * ALL covers every other value. Setup stops after handling ALL.
 */
public enum CustomAdsFor {
    PICK_IMAGE_DETAIL,    // Chi tiết ảnh
    PICK_IMAGE_STICKER,   // Sticker
    PICK_IMAGE_CATEGORY,  // Thư viện ảnh
    ALL,                  // Tất cả mọi màn hình
}
