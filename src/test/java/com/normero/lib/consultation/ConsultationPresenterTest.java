/*
 * Runs one flow of ConsultationPresenterImpl against TestServer: log in, list experts, create an
 * order with the first expert, then load the order list, count, detail and chat duration, record
 * voice time and start a payment. The Shown view keeps each callback's argument in a field, and
 * every step waits for those fields to become non-null before reading them, as results arrive
 * asynchronously. submitPay is overridden to report failure, and the computation scheduler is
 * replaced by a TestScheduler so timed work in the payment flow runs only when the test advances
 * its clock.
 */
package com.normero.lib.consultation;

import com.normero.lib.consultation.entity.ConsultationCountModel;
import com.normero.lib.consultation.entity.ConsultationCreateOrderModel;
import com.normero.lib.consultation.entity.ConsultationCreatePayModel;
import com.normero.lib.consultation.entity.ConsultationExpertInfo;
import com.normero.lib.consultation.entity.ConsultationOrderInfo;
import com.normero.lib.consultation.entity.ConsultationPayResultModel;
import com.normero.lib.consultation.entity.ConsultationPaySignModel;
import com.normero.lib.consultation.entity.ConsultationUpdateVoiceTimeModel;
import com.normero.lib.consultation.entity.ConsultationValidityDateEntity;
import com.normero.normero.TestServer;
import com.normero.normero.module.api.ApiClientConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.*;

/** The consultation library driven as its README example does, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationPresenterTest {

    /** A view that keeps what the presenter shows; payment goes through a stand-in that can't pay. */
    static class Shown extends EmptyConsultationView {
        /**
         * Each field stays null until its callback fires; the waits in the test read null as not
         * yet shown.
         */
        List<? extends ConsultationExpertInfo> experts;
        List<? extends ConsultationExpertInfo> orders;
        ConsultationOrderInfo order;
        ConsultationOrderInfo detail;
        ConsultationCountModel count;
        ConsultationValidityDateEntity duration;
        /**
         * Boolean rather than boolean so that null can mean no pay result has arrived yet.
         */
        Boolean paid;

        @Override public <T extends ConsultationExpertInfo> void showExpertList(List<T> data) { experts = data; }
        @Override public <T extends ConsultationExpertInfo> void showOrderList(List<T> data) { orders = data; }
        @Override public void showOrder(ConsultationOrderInfo orderInfo) { order = orderInfo; }
        @Override public void showOrderDetail(ConsultationOrderInfo orderInfo) { detail = orderInfo; }
        @Override public void showConsultationCount(ConsultationCountModel model) { count = model; }
        @Override public void showChatDuration(ConsultationValidityDateEntity entity) { duration = entity; }
        @Override public void onPayResult(boolean success, String message, ConsultationOrderInfo orderInfo) { paid = success; }

        @Override
        public Observable<ConsultationPayResultModel> submitPay(ConsultationPaySignModel signModel) {
            // Reports FAIL for the current order without paying; order must already have been set
            // by showOrder, or this throws.
            return Observable.just(new ConsultationPayResultModel(order.id, ConsultationPayResultModel.PayStatus.FAIL, "未支付"));
        }
    }

    @After
    public void tearDown() {
        // Drops the scheduler hook so later tests get the normal computation scheduler again.
        RxJavaHooks.reset();
    }

    @Test
    public void expertsAnOrderItsTimeAndAPaymentThatStaysUnpaid() {
        // Every request below goes out as this logged-in user.
        TestServer.login("13800000002", "job123456");
        TestScheduler retryClock = new TestScheduler();
        // Any computation scheduler the presenter asks for becomes retryClock, so delayed work on
        // it runs only when the test moves that clock forward.
        RxJavaHooks.setOnComputationScheduler(s -> retryClock);
        Shown view = new Shown();
        ConsultationPresenterImpl presenter = new ConsultationPresenterImpl();
        presenter.attach(RuntimeEnvironment.getApplication(), view, new ConsultationModule());
        presenter.setApiConfig(new ApiClientConfig());

        presenter.loadExpertList(ConsultationExpertInfo.class, 10, 1, "");
        TestServer.await(() -> view.experts != null);
        assertFalse(view.experts.isEmpty());

        ConsultationCreateOrderModel create = new ConsultationCreateOrderModel();
        // The order is placed with the first expert in the list.
        create.expertId = view.experts.get(0).user_id;
        presenter.createOrder(create);
        TestServer.await(() -> view.order != null);
        // Four loads and one update start together; the single wait below needs all four view
        // fields set.
        presenter.loadOrderList(ConsultationExpertInfo.class, 10, 1, "");
        presenter.loadConsultationCount();
        presenter.loadOrderById(view.order.id);
        presenter.loadChatDuration(view.order.id);
        presenter.updateVoiceTime(new ConsultationUpdateVoiceTimeModel(90, view.order.id));
        TestServer.await(() -> view.orders != null && view.count != null && view.detail != null && view.duration != null);
        // Exactly one order is expected, the one just created.
        assertEquals(1, view.orders.size());
        assertEquals(view.order.id, view.detail.id);

        ConsultationCreatePayModel pay = new ConsultationCreatePayModel();
        pay.orderId = view.order.id;
        pay.type = "wx";
        presenter.createPay(pay);
        // Each poll advances the clock 10 seconds, so any delayed step of the payment flow can
        // fire before the next check.
        TestServer.await(() -> {
            retryClock.advanceTimeBy(10, TimeUnit.SECONDS);
            return view.paid != null;
        });
        assertFalse(view.paid);
        // Since submitPay reported failure, the stored order must not have moved to ONGOING.
        assertNotEquals("ONGOING", TestServer.get().store().findBy("consult_orders", "id", view.order.id).get("orderStatus").getAsString());
    }
}
