/*
 * Writes tracking events as single plain log lines through Logger, one static method per event
 * type, with each value concatenated as given.
 */
package app.tracking;

import app.util.Logger;

/**
 * Records the inquiry and seller-profile events to the app log: WhatsApp inquiries, profile form
 * steps and product submissions.
 */
public class InquiryTracker {

    /** A buyer's WhatsApp inquiry, with the buyer's stored name, mobile, email and user id. */
    public static void track(String name, String mobile, String email, String userId) {
        // Values are concatenated as given, so a null field appears as the text "null".
        Logger.log("InquiryTracker whatsapp_inquiry name=" + name + " mobile=" + mobile
                + " email=" + email + " user_id=" + userId);
    }

    /** A seller-profile step ("Step-1" .. "Step-4") saved for a company. */
    public static void trackStep(String company, String userId, String step) {
        // The step label is logged exactly as the caller passes it.
        Logger.log("InquiryTracker profile_step step=" + step + " company=" + company + " user_id=" + userId);
    }

    /** A product added or updated by a company. */
    public static void trackProduct(String productName, String company) {
        // Records the product name and company, with no user id.
        Logger.log("InquiryTracker product product=" + productName + " company=" + company);
    }
}
