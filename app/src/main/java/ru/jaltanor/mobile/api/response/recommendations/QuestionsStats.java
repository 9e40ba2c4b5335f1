/*
 * Holds a block number stored as Integer but returned as int.
 */
package ru.jaltanor.mobile.api.response.recommendations;

public class QuestionsStats {
    private Integer block_num;

    public int getBlock_num() {
        return block_num;
    }
}
