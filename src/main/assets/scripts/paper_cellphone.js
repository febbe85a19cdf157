/*
 * Script of the question pages of the exam screens (PaperBaseActivity). Each page holds one question,
 * or one sub-question of a complex question. The app is reached through window.__ExamIns:
 * getAnswer(id) fills the inputs in; on the exam screen saveAnswer(id, answer) keeps every change and
 * downloadAttach(url) fetches an attachment; on the answered paper getRightAnswer(id) exists, and the
 * inputs are read only. An answer is the text of a text field, or the values of the checked options
 * joined ("AC").
 */
function __questions() {
    return $('.ui-question-independency[id], .ui-question-sub[id]').not('.ui-question-4');
}

function __answerOf($q) {
    var text = $q.find('textarea, input[type=text]');
    if (text.length) return text.val();
    return $q.find('input:checked').map(function () { return this.value; }).get().join('');
}

function __Exam_PaperInit() {
    var app = window.__ExamIns;
    if (!app) return;
    var result = typeof app.getRightAnswer == 'function';
    __questions().each(function () {
        var $q = $(this), id = this.id.substring(2), answer = app.getAnswer(id) || '';
        var text = $q.find('textarea, input[type=text]');
        if (text.length) text.val(answer);
        else $q.find('input[type=radio], input[type=checkbox]').each(function () { this.checked = answer.indexOf(this.value) >= 0; });
        if (result) {
            $q.find('input, textarea').prop('disabled', true);
            var right = app.getRightAnswer(id);
            if (right) $q.append($('<div class="ui-right-answer"></div>').text('正确答案：' + right));
            return;
        }
        $q.on('change', 'input[type=radio], input[type=checkbox]', function () { app.saveAnswer(id, __answerOf($q)); });
        $q.on('blur', 'textarea, input[type=text]', function () { app.saveAnswer(id, __answerOf($q)); });
    });
    if (typeof app.downloadAttach == 'function') {
        $('a[download], a.ui-attach').on('click', function (e) {
            e.preventDefault();
            app.downloadAttach(this.href);
        });
    }
}

/* The app calls this before it moves on: a text being typed is saved through its blur. */
function lose_focus() {
    if (document.activeElement && document.activeElement !== document.body) document.activeElement.blur();
}

/* The keyboard closed: back to the top of the question. */
function __OnKeybordHidden() {
    window.scrollTo(0, 0);
}
