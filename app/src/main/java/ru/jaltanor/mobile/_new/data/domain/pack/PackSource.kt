package ru.jaltanor.mobile._new.data.domain.pack

/**
 * Names the screen or trigger from which a pack offer was opened.
 */
enum class PackSource {
    
    DebugMenu,
    
    Store,
    
    /**
     * Свайп страниц встреч
     * */
    MeetingSwipe,
    
    /**
     * Пак на свайпе встреч
     * */
    MeetingPackCardSwipe,
    
    /**
     * Пак на свайпе встреч
     * */
    MeetingPackCardTap,
    
    /**
     * Карточка Retargeting на свайпе встреч
     * */
    MeetingRetargetingCardSwipe,
    
    /**
     * Карточка Retargeting на свайпе встреч
     * */
    MeetingRetargetingCardTap,
    
    /**
     * Fullscreen при закрытии профиля
     * */
    ProfileClose,
    
    /**
     * Fullscreen при закрытии окошка чата
     * */
    ChatClose,
    
    UpSaleTimer,
    
    ProductTimer;
    
}
