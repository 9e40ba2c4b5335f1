/*
 * Shows the user's profile as an editable two-column grid and saves changes. The grid holds a
 * header for each local block group followed by its blocks, filled from one server request.
 * Tapping a block opens a dialog. The dialog depends on the type of the matching server block, or,
 * for blocks the server does not describe, it is a dedicated name, birthday, gender or city
 * dialog. Each dialog result finds its block again through clickedBlock, sends the change through
 * updateProfile, and on success fetches the profile again, so the grid is always rebuilt from
 * server data.
 */
package ru.jaltanor.mobile.ui.fragments.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse;
import ru.jaltanor.mobile.api.response.GetEditProfileInfoResponse;
import ru.jaltanor.mobile.api.response.pojo.profile.ProfileInfoBlock;
import ru.jaltanor.mobile.api.response.pojo.profile.ProfileInfoOption;
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult;
import ru.jaltanor.mobile.models.profileedit.BaseSpanItem;
import ru.jaltanor.mobile.models.profileedit.BlockItem;
import ru.jaltanor.mobile.models.profileedit.HeaderItem;
import ru.jaltanor.mobile.models.profileedit.LocalBlocks;
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity;
import ru.jaltanor.mobile.ui.adapters.base.RecycleViewListener;
import ru.jaltanor.mobile.ui.adapters.editprofile.ProfileEditAdapter;
import ru.jaltanor.mobile.ui.dialogs.RecommendationsCitiesDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.EditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.FieldsEditTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.InfoTextDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectMultiDialog;
import ru.jaltanor.mobile.ui.dialogs.editprofile.SelectSingleDialog;
import ru.jaltanor.mobile.ui.dialogs.recommendations.BirthdayDialogFragment;
import ru.jaltanor.mobile.ui.dialogs.recommendations.GenderDialogFragment;
import ru.jaltanor.mobile.ui.fragments.base.BaseFragment;
import ru.jaltanor.mobile.utils.DateTime;

/**
 * Implements the result interface of every dialog it opens, so selections, edited text, picked
 * cities and span clicks come back to the handlers below.
 */
public class MyProfileEditFragment extends BaseFragment
        implements RecycleViewListener, SelectSingleDialog.OnSelect, SelectMultiDialog.OnSelect, EditTextDialog.OnSelect,
        FieldsEditTextDialog.OnSelect, GenderDialogFragment.OnGenderSelected, BirthdayDialogFragment.OnBirthdaySelected,
        RecommendationsCitiesDialog.RecommendationsCitiesDialogListener, InfoTextDialog.Listener
{
    private RecyclerView recyclerView;
    private RelativeLayout spinner;

    /**
     * Mixes HeaderItem and BlockItem entries, and the same list object is handed to the adapter.
     * Every entry must be a BaseSpanItem, because the span lookup casts each one.
     */
    private List<Object> items;
    /**
     * Holds server blocks keyed by local block id, and only those found in the last response. A
     * missing key means the block is handled locally (name, birth date, gender, location).
     */
    private HashMap<String, ProfileInfoBlock> itemsServer;
    /**
     * Holds the block whose dialog is open. It is set on click and cleared after a saved response
     * or a gender or birthday result. Dialog callbacks do nothing while it is null.
     */
    private BlockItem clickedBlock;

    /**
     * Holds the last successfully loaded profile. It stays null until the first load, which
     * disables the locally handled blocks.
     */
    private GetEditProfileInfoResponse response;

    private ProfileEditAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        itemsServer = new HashMap<>();
        // The adapter shares the items list, so fillBlocks mutates it in place and only needs to
        // notify.
        mAdapter = new ProfileEditAdapter(items, this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_profile_edit, container, false);
        recyclerView = rootView.findViewById(R.id.rvProfile);
        spinner = rootView.findViewById(R.id.spinner);

        // No item animations run when the whole list is replaced on each reload.
        recyclerView.setItemAnimator(null);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fotostrana.getStatManager().metricaEventUniversal("view", "Profile edit native", "Open");

        initUi();
    }

    private void initUi()
    {
        // Uses a two-span grid where each item supplies its own span. An item reporting 2 fills a
        // row, and items reporting 1 sit side by side in pairs.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((BaseSpanItem) items.get(position)).getSpanCount();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Loads the profile each time the view is created.
        requestData();
    }

    @Override
    public void onViewClick(RecyclerView.ViewHolder holder, int id, int position)
    {
        final Object item = items.get(position);

        if (item instanceof BlockItem)
        {
            clickedBlock = (BlockItem) item;
            // Whether the block exists in the server map decides between a typed dialog and a
            // locally handled one.
            final ProfileInfoBlock mBlock = itemsServer.get(clickedBlock.getLocalBlock().id);

            if (mBlock != null)
            {
                // Type 0 opens a single-choice dialog. The dialog is tagged with the block id,
                // like the other typed dialogs.
                if (mBlock.getType() == 0)
                {
                    final String title = getString(clickedBlock.getLocalBlock().dialogTitleId);
                    final ArrayList<String> dialogList = getDialogList(mBlock.getOptions());
                    final int selectedPos = getSingleSelectedPos(mBlock);

                    // A position of -1 means there is no current value or it matches no option, so
                    // the dialog opens with nothing preselected.
                    if (selectedPos >= 0)
                    {
                        SelectSingleDialog.newInstance(title, dialogList, selectedPos).show(getChildFragmentManager(), clickedBlock.getLocalBlock().id);
                    }
                    else
                    {
                        SelectSingleDialog.newInstance(title, dialogList).show(getChildFragmentManager(), clickedBlock.getLocalBlock().id);
                    }
                }

                // The type checks are separate ifs, but a block has one type, so at most one
                // dialog opens.
                if (mBlock.getType() == 1)
                {
                    SelectMultiDialog.newInstance(
                            getString(clickedBlock.getLocalBlock().dialogTitleId),
                            getString(R.string.profile_edit_dialog_multiple_purpose_text),
                            getDialogList(mBlock.getOptions()),
                            getMultiSelectedPos(mBlock))
                            .show(getChildFragmentManager(),
                            clickedBlock.getLocalBlock().id);
                }

                if (mBlock.getType() == 2)
                {
                    final String title = getString(clickedBlock.getLocalBlock().dialogTitleId);
                    final String hint = getString(clickedBlock.getLocalBlock().hintId);
                    // The text dialog is prefilled with the first stored value, or with empty text
                    // when there is none.
                    final String showText = mBlock.getValues().isEmpty() ? "" : mBlock.getValues().get(0);

                    EditTextDialog.newInstance(title, showText, hint).show(getChildFragmentManager(),
                            clickedBlock.getLocalBlock().id);
                }
            }
            else
            {
                // Locally handled blocks read fields of the loaded profile, so taps before the
                // first load are ignored.
                if (response == null)
                {
                    return;
                }

                // Local blocks other than these four do nothing when tapped.
                switch (clickedBlock.getLocalBlock())
                {
                    case Name:
                        showNameDialog();
                        break;
                    case BirthDate:
                        showBirthdayDialog();
                        break;
                    case Gender:
                        showGenderDialog();
                        break;
                    case Location:
                        showCitiesDialog();
                        break;
                }
            }
        }
    }

    @Override
    public void onSingleSelect(int pos)
    {
        if (clickedBlock != null)
        {
            final ProfileInfoBlock mBlock = itemsServer.get(clickedBlock.getLocalBlock().id);

            // The position is checked against the current options, so an index beyond the list is
            // dropped instead of throwing.
            if (mBlock != null && mBlock.getOptions() != null && mBlock.getOptions().size() > pos)
            {
                updateProfileInfo(mBlock.getOptions().get(pos), mBlock);
            }
        }
    }

    @Override
    public void onMultiSelect(List<Integer> positions)
    {
        if (clickedBlock != null)
        {
            final ProfileInfoBlock mBlock = itemsServer.get(clickedBlock.getLocalBlock().id);

            if (mBlock != null && mBlock.getOptions() != null)
            {
                final ArrayList<String> values = new ArrayList<>();

                // Each chosen position becomes its option id, and positions past the option list
                // are skipped. For example, positions [0, 2] with option ids ["a", "b", "c"] give
                // ["a", "c"]. An empty selection still sends an empty array for the block.
                for (int i = 0; i < positions.size(); i++)
                {
                    if (positions.get(i) < mBlock.getOptions().size())
                    {
                        values.add(mBlock.getOptions().get(positions.get(i)).getId());
                    }
                }

                updateProfileInfo(values, mBlock);
            }
        }
    }

    @Override
    public void onTextEdited(String value)
    {
        if (clickedBlock != null)
        {
            final ProfileInfoBlock mBlock = itemsServer.get(clickedBlock.getLocalBlock().id);

            if (mBlock != null)
            {
                updateProfileInfo(value, mBlock);
            }
        }
    }

    @Override
    public void onTextEdited(String value, String value2)
    {
        if (clickedBlock != null)
        {
            // Only the name block uses the two-field dialog. It sends first_name and last_name as
            // top-level fields instead of the info JSON.
            if (clickedBlock.getLocalBlock() == LocalBlocks.Block.Name)
            {
                HashMap<String, Object> additionalData = new HashMap<>();
                additionalData.put("first_name", value);
                additionalData.put("last_name", value2);

                updateProfile(additionalData);
            }
        }
    }

    /**
     * Sends no request itself: it only logs the edit, reloads the profile so the new gender shows,
     * and forgets the clicked block.
     */
    @Override
    public void selectedGender(Boolean newGender, String changeDateStr)
    {
        reportEventSuccessEdit();
        requestData();
        clickedBlock = null;
    }

    /**
     * Same as the gender result: it logs, reloads and resets clickedBlock without sending
     * anything.
     */
    @Override
    public void selectedBirthday(String changeDateStr)
    {
        reportEventSuccessEdit();
        requestData();
        clickedBlock = null;
    }

    /**
     * Sends only the ids. clickedBlock is cleared later by the save response, so the success event
     * can still name the Location block.
     */
    @Override
    public void onCitySelected(String country, String city, String countryId, String cityId)
    {
        HashMap<String, Object> additionalData = new HashMap<>();
        additionalData.put("country_id", countryId);
        additionalData.put("city_id", cityId);

        updateProfile(additionalData);
    }

    @Override
    public void onDialogSpanClick(String spanType)
    {
        // Opens the FAQ page under the cookie base URL in the in-app web view.
        String fsUrl = Fotostrana.getUrlForCookies() + "/faq/";
        startActivity(ProfileWebViewActivity.newIntent(getActivity(), fsUrl, getString(R.string.help_toolbar_title)));
    }

    private void showCitiesDialog()
    {
        // Both stay null when no profile is loaded. The click path only reaches this after
        // checking response.
        String cityTitle = null;
        String cityId = null;
        if (response != null)
        {
            cityTitle = response.getCity();
            cityId = String.valueOf(response.getCity_id());
        }

        RecommendationsCitiesDialog.newInstance(cityTitle, cityId).show(getChildFragmentManager(), "cities");
    }

    private void showNameDialog()
    {
        final String title = getString(R.string.profile_edit_dialog_name_title);
        final String hint1 = getString(R.string.profile_edit_dialog_name_hint1);
        final String hint2 = getString(R.string.profile_edit_dialog_name_hint2);

        // Assumes response is non-null, which onViewClick guarantees before calling this.
        FieldsEditTextDialog.newInstance(title, response.getFirst_name(), hint1, response.getLast_name(), hint2)
                .show(getChildFragmentManager(), LocalBlocks.Block.Name.id);
    }

    private void showBirthdayDialog()
    {
        if (response != null)
        {
            // When age and gender are locked, an explanatory dialog replaces the picker.
            if (response.isCan_change_age_gender())
            {
                BirthdayDialogFragment.newInstance().show(getChildFragmentManager(), LocalBlocks.Block.BirthDate.id);
            }
            else
            {
                showBlockedDialog(getString(R.string.profile_edit_dialog_blocked_birthday_title));
            }
        }
    }

    private void showBlockedDialog(String title)
    {
        InfoTextDialog.newInstance(title,
                getString(R.string.profile_edit_dialog_blocked_common_text),
                getString(R.string.profile_edit_dialog_blocked_common_text_clickable))
                .show(getChildFragmentManager(), "blocked");

        // Reads clickedBlock, which is set whenever this is reached from a block click.
        Fotostrana.getStatManager().metricaEventUniversal("Profile edit native", "Blocked field click", clickedBlock.getLocalBlock().name());
    }

    private void showGenderDialog()
    {
        if (response != null)
        {
            if (response.isCan_change_age_gender())
            {
                GenderDialogFragment.newInstance().show(getChildFragmentManager(), LocalBlocks.Block.Gender.id);
            }
            else
            {
                showBlockedDialog(getString(R.string.profile_edit_dialog_blocked_gender_title));
            }
        }
    }

    /**
     * Shows the spinner, fetches the profile and rebuilds the grid on success. Each callback first
     * checks isAdded, because the reply can arrive after the fragment is detached.
     */
    private void requestData()
    {
        showLoading();

        Fotostrana.getClient().getEditProfileInfo().enqueue(new Callback<BaseResultResponse<GetEditProfileInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResultResponse<GetEditProfileInfoResponse>> call, Response<BaseResultResponse<GetEditProfileInfoResponse>> response)
            {
                if (!isAdded())
                    return;

                hideLoading();

                // A reply counts as success only with an HTTP success status, a body and a
                // non-null result. Anything else shows a generic error and is reported.
                if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                {
                    fillBlocks(response.body().getResult());
                }
                else
                {
                    showToast(R.string.error);
                    Fotostrana.getStatManager().metricaError("Request: Profile edit native(Get)/Server)", response);
                }
            }

            @Override
            public void onFailure(Call<BaseResultResponse<GetEditProfileInfoResponse>> call, Throwable t)
            {
                if (!isAdded())
                    return;

                Fotostrana.getStatManager().metricaError("Request: Profile edit native(Get)/Network)", t);
                hideLoading();
                showToast(R.string.network_error);
            }
        });
    }

    /**
     * Every save goes through here. On success it logs the edit, reloads the profile and shows a
     * saved toast.
     */
    private void updateProfile(HashMap<String, Object> data)
    {
        showLoading();

        Fotostrana.getClient().updateProfileInfo(data).enqueue(new Callback<SimpleResult>() {
            @Override
            public void onResponse(Call<SimpleResult> call, Response<SimpleResult> response)
            {
            if (!isAdded())
                return;

                hideLoading();

                // The server must return a body whose result flag is true; an HTTP success status
                // alone is not enough.
                if (response.isSuccessful() && response.body() != null && response.body().isResult())
                {
                    reportEventSuccessEdit();
                    requestData();
                    showStyledToast(getString(R.string.toast_profile_edit_saved), null);
                }
                else
                {
                    showToast(R.string.error);
                    Fotostrana.getStatManager().metricaError("Request: Profile edit native (Save)/Server)", response);
                }

                // The block is cleared after any server answer, so a later dialog cannot update it
                // by mistake. A network failure leaves it set.
                clickedBlock = null;
            }

            @Override
            public void onFailure(Call<SimpleResult> call, Throwable t)
            {
                if (!isAdded())
                    return;

                Fotostrana.getStatManager().metricaError("Request: Profile edit native (Save)/Network)", t);
                hideLoading();
                showToast(R.string.network_error);
            }
        });
    }

    private void reportEventSuccessEdit() {
        // Logging is skipped when no block is remembered.
        if (clickedBlock != null)
            Fotostrana.getStatManager().metricaEventUniversal("Profile edit native", "Success edit field", clickedBlock.getLocalBlock().name());
    }

    /**
     * Wraps the values as a JSON object keyed by the block id, sent as a string under "info". For
     * example, block id "k" with ids ["3", "5"] sends info = {"k":["3","5"]}.
     */
    private void updateProfileInfo(List<String> values, ProfileInfoBlock block)
    {
        HashMap<String, Object> mData = new HashMap<>();
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < values.size(); i++)
        {
            jsonArray.put(values.get(i));
        }

        JSONObject RESULT = new JSONObject();
        try
        {
            RESULT.put(block.getId(), jsonArray);
        } catch (JSONException e)
        {
            // If put throws, the trace is printed and an empty object is still sent.
            e.printStackTrace();
        }
        mData.put("info", RESULT.toString());

        updateProfile(mData);
    }

    /**
     * A single option is saved as a one-element list holding its id.
     */
    private void updateProfileInfo(ProfileInfoOption value, ProfileInfoBlock block)
    {
        updateProfileInfo(Arrays.asList(value.getId()), block);
    }

    /**
     * Edited text is saved as a one-element list, the same shape as a choice.
     */
    private void updateProfileInfo(String value, ProfileInfoBlock block)
    {
        updateProfileInfo(Arrays.asList(value), block);
    }

    /**
     * Returns the index of the option whose id equals the first stored value, or -1. For example,
     * values ["7"] and option ids ["5", "7"] give 1.
     */
    private int getSingleSelectedPos(ProfileInfoBlock block)
    {
        if (!block.getValues().isEmpty() && !TextUtils.isEmpty(block.getValues().get(0)))
        {
            final String id = block.getValues().get(0);

            for (int i = 0; i < block.getOptions().size(); i++)
            {
                if (block.getOptions().get(i).getId().equals(id))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the indexes, in option order, of every option whose id is among the stored values.
     * It returns nothing when the first value is empty.
     */
    private ArrayList<Integer> getMultiSelectedPos(ProfileInfoBlock block)
    {
        final ArrayList<Integer> result = new ArrayList<>();
        if (!block.getValues().isEmpty() && !TextUtils.isEmpty(block.getValues().get(0)))
        {
            for (int i = 0; i < block.getOptions().size(); i++)
            {
                if (block.getValues().contains(block.getOptions().get(i).getId()))
                {
                    result.add(i);
                }
            }
        }

        return result;
    }

    /**
     * Keeps option order, so a dialog position equals an option index, which the select callbacks
     * rely on.
     */
    private ArrayList<String> getDialogList(List<ProfileInfoOption> options)
    {
        final ArrayList<String> result = new ArrayList<>();
        if (options != null)
        {
            for (ProfileInfoOption option : options)
            {
                result.add(option.getText());
            }
        }

        return result;
    }

    /**
     * Stores the response, clears both collections and rebuilds them group by group in the order
     * the groups are declared. Each group adds its header, then its blocks, preferring server
     * values over local fields.
     */
    private void fillBlocks(GetEditProfileInfoResponse response)
    {
        this.response = response;
        items.clear();
        itemsServer.clear();

        for (int g = 0; g < LocalBlocks.BlockGroup.values().length; g++)
        {
            LocalBlocks.BlockGroup group = LocalBlocks.BlockGroup.values()[g];

            items.add(new HeaderItem(getString(group.titleId)));

            for (int i = 0; i < group.blocks.size(); i++)
            {
                final LocalBlocks.Block mBlock = group.blocks.get(i);
                BlockItem item = createBlockItem(mBlock);

                // Iterates response.getInfo() directly; matching is by block id.
                final ProfileInfoBlock serverBlock = findBlockInResponse(mBlock.id, response.getInfo());
                if (serverBlock != null)
                {
                    item.setValue(getDisplayValue(serverBlock));
                    itemsServer.put(mBlock.id, serverBlock);
                }
                else
                {
                    item.setValue(getDisplayValue(mBlock, response));
                }

                // When age and gender cannot be changed, those two blocks are marked blocked.
                if (!response.isCan_change_age_gender())
                {
                    if (item.getLocalBlock() == LocalBlocks.Block.Gender || item.getLocalBlock() == LocalBlocks.Block.BirthDate)
                    {
                        item.setBlocked(true);
                    }
                }

                items.add(item);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private BlockItem createBlockItem(LocalBlocks.Block mBlock)
    {
        return BlockItem.from(getActivity(), mBlock, null);
    }

    /**
     * Builds display text for the locally handled blocks. For example, first name "Ann" and an
     * empty last name give "Ann", and city "Oslo" with country "Norway" gives "Oslo, Norway".
     * Gender codes other than 1 and 2 fall through and return null.
     */
    private String getDisplayValue(LocalBlocks.Block mBlock, GetEditProfileInfoResponse response)
    {
        if (mBlock == LocalBlocks.Block.Name)
        {
            final StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(response.getFirst_name())) sb.append(response.getFirst_name());
            if (!TextUtils.isEmpty(response.getLast_name()))
            {
                if (sb.length() > 0) sb.append(" ");
                sb.append(response.getLast_name());
            }
            return sb.toString();
        }
        if (mBlock == LocalBlocks.Block.BirthDate)
        {
            return DateTime.formatFromServerToUserFriendly(response.getBirthday());
        }
        if (mBlock == LocalBlocks.Block.Gender)
        {
            if (response.getGender() == 1)
            {
                return getString(R.string.profile_edit_block_main_gender_male);
            }
            else if (response.getGender() == 2)
            {
                return getString(R.string.profile_edit_block_main_gender_female);
            }
        }
        if (mBlock == LocalBlocks.Block.Location)
        {
            final StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(response.getCity())) sb.append(response.getCity());
            if (!TextUtils.isEmpty(response.getCountry()))
            {
                if (sb.length() > 0) sb.append(", ");
                sb.append(response.getCountry());
            }
            return sb.toString();
        }

        return null;
    }

    /**
     * Type 2 shows the raw first value, and other types map ids to option texts. It returns null
     * when there are no values.
     */
    private String getDisplayValue(ProfileInfoBlock info)
    {
        if (info.getValues() != null && !info.getValues().isEmpty())
        {
            if (info.getType() == 2)
            {
                return info.getValues().get(0);
            }
            else
            {
                return getReadableValues(info);
            }
        }

        return null;
    }

    /**
     * Joins option texts in the order of the stored values and skips ids with no option. For
     * example, values ["2", "9"] with only option 2 named "Cats" give "Cats".
     */
    private String getReadableValues(ProfileInfoBlock info)
    {
        final StringBuilder sb = new StringBuilder();
        for (String value : info.getValues())
        {
            for (ProfileInfoOption option : info.getOptions())
            {
                if (option.getId().equals(value))
                {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(option.getText());
                }
            }
        }

        return sb.toString();
    }

    /**
     * A null id returns null; otherwise the first block with an equal id wins.
     */
    private ProfileInfoBlock findBlockInResponse(String blockId, List<ProfileInfoBlock> blocks)
    {
        if (blockId == null)
        {
            return null;
        }

        for (ProfileInfoBlock block : blocks)
        {
            if (block.getId().equals(blockId))
            {
                return block;
            }
        }

        return null;
    }

    /**
     * The isAdded check keeps late network callbacks from touching the spinner after the fragment
     * is detached.
     */
    private void showLoading()
    {
        if (!isAdded())
            return;

        spinner.setVisibility(View.VISIBLE);
    }

    private void hideLoading()
    {
        if (!isAdded())
            return;

        spinner.setVisibility(View.GONE);
    }
}
