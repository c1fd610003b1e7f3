/*
 * Checks the rules of Validation, ChangePasswordActivity and OrderDetailActivity without the
 * launcher. Each screen is built alone from an Intent carrying the extras it reads. Field rules
 * are judged by the error text left on an EditText. Password rules are judged by which field
 * errors are set and by the running toast count, which proves that a refused attempt showed
 * nothing more. The final change-password steps reach the backend started by AppTestBase: first
 * while it answers, then once it is stopped, then with no active network.
 */
package com.pelteren.supremepipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelteren.supremepipes.Activity.ChangePasswordActivity;
import com.pelteren.supremepipes.Activity.OrderDetailActivity;
import com.pelteren.supremepipes.model.OrderDetail;
import com.pelteren.supremepipes.utility.Validation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules under the distributor screens: form validation, the change-password rules and the order status labels.
 */
public class RulesTest extends AppTestBase {

    /**
     * These are the toast texts ChangePasswordActivity shows for an unchanged password and for a
     * confirmation that differs from the new password.
     */
    private static final String SAME = "New password cannot be same as old password";
    private static final String NOT_MATCHED = "Password Not matched. Please check your new password";

    @Test
    public void validationMarksAndClearsTheFieldError() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("   ");
        // A field of only spaces counts as having no text, and the failed check leaves Required on
        // the field.
        assertFalse(Validation.hasText(field));
        assertEquals("Required", String.valueOf(field.getError()));
        field.setText("DST101");
        assertTrue(Validation.hasText(field));
        // A passing check clears the error that the failed one set.
        assertNull(field.getError());

        field.setText("");
        assertFalse(Validation.hasPassword(field));
        assertEquals("Required", String.valueOf(field.getError()));
        field.setText("river101");
        assertTrue(Validation.hasPassword(field));
        assertNull(field.getError());

        field.setText("41100");
        // Five digits fail and six pass, as the error message asks.
        assertFalse(Validation.hasPincode(field));
        assertEquals("Enter a 6 digit pincode", String.valueOf(field.getError()));
        field.setText("411001");
        assertTrue(Validation.hasPincode(field));
        assertNull(field.getError());
    }

    @Test
    public void changePasswordSendsNothingUntilEveryRuleHolds() {
        // The screen is built alone, with the disId extra it reads, instead of being reached
        // through the launcher.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("disId", "DST101");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent)
                .setup().get();
        EditText oldPassword = activity.findViewById(R.id.old_password);
        EditText newPassword = activity.findViewById(R.id.new_password);
        EditText confirmPassword = activity.findViewById(R.id.confirm_password);

        // All empty: each field is required, and the empty new password equals the empty old one.
        submit(activity, "", "", "");
        assertEquals("Required", String.valueOf(oldPassword.getError()));
        assertEquals("Required", String.valueOf(newPassword.getError()));
        assertEquals("Required", String.valueOf(confirmPassword.getError()));
        assertEquals(SAME, ShadowToast.getTextOfLatestToast());
        // There is exactly one toast, the SAME one, because the Required errors appear on the
        // fields rather than as toasts.
        assertEquals(1, ShadowToast.shownToastCount());

        // Only the old password missing: refused without a toast.
        submit(activity, "", "brook101", "brook101");
        assertEquals("Required", String.valueOf(oldPassword.getError()));
        // The new password, now filled, loses its earlier error.
        assertNull(newPassword.getError());
        // The count is still 1, so the refused attempt showed no toast and got no backend reply.
        assertEquals(1, ShadowToast.shownToastCount());

        submit(activity, "river101", "river101", "river101");
        assertEquals(SAME, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());

        // The confirmation differs from the new password, so NOT_MATCHED is shown.
        submit(activity, "river101", "brook101", "brook102");
        assertEquals(NOT_MATCHED, ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        // Every rule holds: the backend answers; none of the refused attempts had reached it.
        submit(activity, "wrong", "brook101", "brook101");
        // This needs waitFor rather than a single idle, because the reply travels over the
        // network. The expected text is the server's refusal of the old password.
        waitFor(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, ShadowToast.shownToastCount());
        // A refused change keeps the screen open.
        assertFalse(activity.isFinishing());

        // A request that fails on the way is told, not dropped.
        server.stop();
        submit(activity, "river101", "brook101", "brook101");
        // The fifth toast is awaited because the failed request reports back asynchronously.
        waitFor(() -> ShadowToast.shownToastCount() == 5);
        assertEquals(activity.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // With no active network, the message is already present right after the idle in submit,
        // so no waitFor is needed.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        submit(activity, "river101", "brook101", "brook101");
        assertEquals(activity.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
        assertEquals(6, ShadowToast.shownToastCount());
    }

    private static void submit(ChangePasswordActivity activity, String old, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(confirm);
        // Click, then idle, so that the errors and toasts the click produces are in place before
        // the caller checks them.
        activity.findViewById(R.id.change_password).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderDetailLabelsEachStatus() {
        // Status codes 0, 1 and 2 each have a label, while an unknown code such as 9 shows empty
        // text.
        String[][] cases = {{"0", "Not Confirmed"}, {"1", "Confirmed"}, {"2", "Cancelled"}, {"9", ""}};
        for (String[] c : cases) {
            // The order is built through Gson because OrderDetail has no setters for most of its
            // fields. The empty order_detail_list gives an order with no items.
            OrderDetail order = new Gson().fromJson("{\"orderNumber\":\"ORD1\",\"orderDate\":\"2024-03-01\","
                    + "\"totalItems\":\"0\",\"status\":\"" + c[0] + "\",\"order_detail_list\":[]}",
                    OrderDetail.class);
            // The order is passed as a Serializable extra under the key order_detail.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                    .putExtra("order_detail", order);
            OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent)
                    .setup().get();
            assertEquals(c[1], ((TextView) activity.findViewById(R.id.order_status)).getText().toString());
        }
    }
}
