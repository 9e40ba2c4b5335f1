package ru.jaltanor.mobile.models.chat;

public class LoadingStub extends BaseChatMessage{

    public LoadingStub() {
    }

    /**
     * Constant, so every stub has the same id.
     */
    @Override
    public long getId() {
        return 12312123;
    }

    @Override
    public int getType() {
        return 744;
    }
}
