/*
 * Walks the user through a list of questionnaire questions one at a time, saving each chosen
 * answer on the server before moving on. onCreate wires the views and the adapter, then
 * getQuestions fetches the list, picks the question after the last answered one and draws it with
 * updateUI. The adapter reports a selection through onAnswerSelected, which enables Next.
 * onNextClick posts the answer and, on success, marks the question answered and advances,
 * finishing the activity after the last question. Undo steps back one question, and progress goes
 * to two stat channels: a server counter and a metrics event.
 */
package ru.jaltanor.mobile.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.api.oapi.FsOapiSession;
import ru.jaltanor.mobile.api.response.recommendations.Question;
import ru.jaltanor.mobile.api.response.recommendations.QuestionAnswer;
import ru.jaltanor.mobile.api.response.recommendations.QuestionsResponse;
import ru.jaltanor.mobile.api.response.recommendations.SetAnswerResponse;
import ru.jaltanor.mobile.models.recommendations.AnswerItem;
import ru.jaltanor.mobile.ui.activities.base.BaseActivity;
import ru.jaltanor.mobile.ui.adapters.RecommendationsAnswersAdapter;

public class RecommendationsQuestionsActivity extends BaseActivity implements RecommendationsAnswersAdapter.RecommendationsAnswersListener {

    private static final String TAG = "Questions";

    private Toolbar toolbar;
    private TextView tvQuestionCount;
    private TextView tvQuestion;
    private RecyclerView rvAnswers;
    private Button btnNext;
    private ImageButton ibUndo;
    private View rlLoading;

    private RecommendationsAnswersAdapter adapter;
    /**
     * Stays null until getQuestions succeeds; the paths into nextQuestion and updateUI need either
     * currentQuestion or a nonzero position, and both are set only after that load.
     */
    private List<Question> questionList;
    private Question currentQuestion;
    // Порядковый номер текущего вопроса
    private int currentQuestionPos = 0;
    // Выбранный на экране вариант ответа
    private Integer currentAnswerId;
    /**
     * Stays null when the response carries no stats, and then no block-finished event is sent.
     */
    private Integer blockNum = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendations_questions);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvQuestionCount = (TextView) findViewById(R.id.tvQuestionCount);
        tvQuestion = (TextView) findViewById(R.id.tvQuestion);
        rvAnswers = (RecyclerView) findViewById(R.id.rvAnswers);
        btnNext = (Button) findViewById(R.id.btnNext);
        ibUndo = (ImageButton) findViewById(R.id.ibUndo);
        rlLoading = findViewById(R.id.rlLoading);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);

        btnNext.setOnClickListener(view -> onNextClick());
        ibUndo.setOnClickListener(view -> onUndoClick());

        adapter = new RecommendationsAnswersAdapter(this);
        rvAnswers.setAdapter(adapter);

        getQuestions();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through onBackPressed so the exit stat is sent for it as
        // well.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    // Закрываем через системную кнопку "Назад"
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Стата
        sendFsStat("questionnaire_exit");
    }

    private void showProgress(boolean visible) {
        rlLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onUndoClick() {
        prevQuestion();
    }

    private void onNextClick() {
        // Both are needed: currentQuestion is set only once questions have loaded, and
        // currentAnswerId only once the adapter reports a choice.
        if (currentQuestion == null || currentAnswerId == null) {
            return;
        }

        showProgress(true);
        Fotostrana.getClient().recommendationsSetAnswer(FsOapiSession.getInstance().getToken(), currentQuestion.getQuestion_id(), currentAnswerId).enqueue(new Callback<SetAnswerResponse>() {
            @Override
            public void onResponse(Call<SetAnswerResponse> call, Response<SetAnswerResponse> response) {
                showProgress(false);
                // An HTTP error, an empty body, a missing result or a result not marked success
                // all count as failure; the question stays current so the user can try again.
                if (!response.isSuccessful() || response.body() == null || response.body().getResult() == null || !response.body().getResult().isSuccess()) {
                    showToast(R.string.recommendations_error_set_answer);
                    return;
                }

                // Если ответ был дан ранее и сейчас он изменен, то отправляем стату по изменению ответа
                if (currentQuestion.getUser_answer_id() != null && currentQuestion.getUser_answer_id() > 0 && !currentQuestion.getUser_answer_id().equals(currentAnswerId)) {
                    sendFsStat("change_answers");
                }
                // Ответ на новый вопрос был дан
                if (currentQuestion.getUser_answer_id() == null || currentQuestion.getUser_answer_id() == 0) {
                    sendMetricaStat("Questions: Question answered");
                }

                // Помечаем у вопроса то что ответили
                currentQuestion.setUser_answer_id(currentAnswerId);

                nextQuestion();
            }

            @Override
            public void onFailure(Call<SetAnswerResponse> call, Throwable t) {
                showProgress(false);
                showToast(R.string.recommendations_error_network);
            }
        });
    }

    private void nextQuestion() {
        // With three questions, positions 0 and 1 advance. At position 2 the block-finished event
        // is sent if blockNum is known, and the screen closes.
        if (currentQuestionPos < questionList.size() - 1) {
            currentQuestionPos++;
            updateUI();
        } else {
            if (blockNum != null) {
                sendMetricaStat(String.format(Locale.getDefault(), "Questions: Finish questions block %d", blockNum));
            }

            finish();
        }
    }

    private void prevQuestion() {
        // At the first question nothing happens and no stats are sent; updateUI also disables the
        // undo button there.
        if (currentQuestionPos > 0) {
            currentQuestionPos--;
            updateUI();

            sendFsStat("goto_prev_answer");
            sendMetricaStat("Questions: Go to prev questions");
        }
    }

    private void getQuestions() {
        showProgress(true);
        Fotostrana.getClient().recommendationsGetQuestions(FsOapiSession.getInstance().getToken()).enqueue(new Callback<QuestionsResponse>() {
            @Override
            public void onResponse(Call<QuestionsResponse> call, Response<QuestionsResponse> response) {
                showProgress(false);
                if (!response.isSuccessful() || response.body() == null) {
                    // On failure the previous list and position stay as they were and nothing is
                    // redrawn.
                    showToast(R.string.recommendations_error_get_questions);
                    return;
                }

                questionList = response.body().getResult().getData();

                if (response.body().getResult().getStats() != null) {
                    blockNum = response.body().getResult().getStats().getBlock_num();
                }

                // Пробегаемся по списку вопросов и ищем вопрос после последнего отвеченного
                for (int i = 0; i < questionList.size(); i++) {
                    if (questionList.get(i).getUser_answer_id() != null && questionList.get(i).getUser_answer_id() > 0) {
                        // сохраняем индекс последнего отвеченного вопроса
                        // выбираем на один следующий
                        if (i < questionList.size() - 1) {
                            currentQuestionPos = i + 1;
                        } else {
                            currentQuestionPos = i;
                        }
                    }
                }

                updateUI();
            }

            @Override
            public void onFailure(Call<QuestionsResponse> call, Throwable t) {
                showProgress(false);
                showToast(R.string.recommendations_error_network);
            }
        });
    }

    private void updateUI() {
        currentQuestion = questionList.get(currentQuestionPos);
        // The counter is 1-based, so position 0 of ten questions shows as 1 of 10.
        tvQuestionCount.setText(getString(R.string.recommendations_questions_count, currentQuestionPos + 1, questionList.size()));
        tvQuestion.setText(currentQuestion.getQuestion_text());
        ArrayList<AnswerItem> answers = new ArrayList<>();
        for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {
            QuestionAnswer answer = currentQuestion.getAnswers().get(i);
            // Each answer is paired with its index in the list for the adapter.
            answers.add(AnswerItem.from(answer, i));
        }
        // Passing the stored answer id lets the adapter mark an option that was chosen earlier.
        adapter.setAnswers(answers, currentQuestion.getUser_answer_id());

        if (currentQuestionPos == 0) {
            ibUndo.setEnabled(false);
        } else {
            ibUndo.setEnabled(true);
        }
    }

    @Override
    public void onAnswerSelected(Integer answerId) {
        currentAnswerId = answerId;
        // A null id means nothing is selected, so Next is disabled; onNextClick would return early
        // anyway.
        if (answerId != null) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void sendFsStat(final String statName) {
        // Both the response and any failure are ignored, so stats never change the screen.
        Fotostrana.getClient().recommendationsIncrementStat(FsOapiSession.getInstance().getToken(), statName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public void sendMetricaStat(final String nameEvent) {
        // The payload is a one-key JSON object, for example { "Recommendations": "Questions: Go to
        // prev questions" }; the name is inserted without escaping, so it must not contain double
        // quotes.
        Fotostrana.getStatManager().metricaEvent("view", String.format("{ \"%s\": \"%s\" }", "Recommendations", nameEvent));
    }

}
